// Stand-in for Xiaomi MiMo's AdWorkerFactory: hands out StandInAdWorker instances (no network).
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public final class AdWorkerFactory {
    private AdWorkerFactory() {
    }

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type)
            throws Exception {
        return new StandInAdWorker(container, listener, type);
    }
}
