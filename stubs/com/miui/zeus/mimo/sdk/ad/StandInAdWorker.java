// Not a MiMo SDK class: the worker AdWorkerFactory's stand-in returns. Loading succeeds at once for
// a non-empty position id; showing presents then dismisses the ad; `shown` counts the ads shown.
package com.miui.zeus.mimo.sdk.ad;

import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public final class StandInAdWorker implements IAdWorker {
    private static final String TAG = "MiMo";

    public final AdType type;
    public int shown;
    private final MimoAdListener listener;
    private String positionId;
    private boolean ready;

    StandInAdWorker(ViewGroup container, MimoAdListener listener, AdType type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void load(String positionId) throws Exception {
        if (positionId == null || positionId.isEmpty()) {
            Log.i(TAG, type + " load failed: empty position id");
            listener.onAdFailed("empty position id");
            return;
        }
        this.positionId = positionId;
        ready = true;
        Log.i(TAG, type + " onAdLoaded " + positionId);
        listener.onAdLoaded();
    }

    @Override
    public void show() throws Exception {
        if (!ready) {
            Log.i(TAG, type + " show failed: no ad loaded");
            listener.onAdFailed("no ad loaded");
            return;
        }
        ready = false;
        shown++;
        Log.i(TAG, type + " onAdPresent " + positionId + " (shown " + shown + ")");
        listener.onAdPresent();
        Log.i(TAG, type + " onAdDismissed " + positionId);
        listener.onAdDismissed();
    }

    @Override
    public boolean isReady() throws Exception {
        return ready;
    }

    @Override
    public void loadAndShow(String positionId) throws Exception {
        load(positionId);
        if (ready) {
            show();
        }
    }

    @Override
    public void recycle() throws Exception {
        Log.i(TAG, type + " recycle");
        ready = false;
    }
}
