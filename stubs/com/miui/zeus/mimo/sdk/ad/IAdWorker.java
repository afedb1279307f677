// Stand-in for Xiaomi MiMo's IAdWorker: loads and shows ads for one ad position.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String positionId) throws Exception;

    void show() throws Exception;

    boolean isReady() throws Exception;

    void loadAndShow(String positionId) throws Exception;

    void recycle() throws Exception;
}
