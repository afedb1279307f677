// Stand-in for Xiaomi MiMo's MimoAdListener: ad lifecycle callbacks.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdLoaded();
}
