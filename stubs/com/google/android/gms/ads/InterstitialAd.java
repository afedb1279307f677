// Stand-in for AdMob's InterstitialAd: loading succeeds at once, showing opens then closes the ad;
// `shown` counts the ads shown. No network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "AdMob";
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private AdListener listener = new AdListener();
    private boolean loaded;
    public int shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The listener callbacks fire synchronously inside loadAd and show; AdMob calls them later,
     * after a network load or when the user closes the ad.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.i(TAG, "loadAd failed: no ad unit id");
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        Log.i(TAG, "onAdLoaded " + adUnitId);
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.i(TAG, "show ignored: no ad loaded " + adUnitId);
            return;
        }
        loaded = false;
        shown++;
        Log.i(TAG, "onAdOpened " + adUnitId + " (shown " + shown + ")");
        listener.onAdOpened();
        Log.i(TAG, "onAdClosed " + adUnitId);
        listener.onAdClosed();
    }
}
