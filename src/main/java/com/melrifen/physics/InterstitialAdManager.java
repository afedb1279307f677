/*
 * Owns one AdMob interstitial and, as its own AdListener, tracks when an ad was last shown, a
 * counter compared against adThreshold, and how many loads failed in a row. ShowAdAction reads
 * these fields on the UI thread to decide whether to show, while the listener callbacks below
 * update them, so the shared ones are volatile. No ad is fetched until loadAd is first called; the
 * constructor only builds the request.
 */
package com.melrifen.physics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public final class InterstitialAdManager extends AdListener {
    volatile long lastAdTime;
    volatile int adCounter;
    final InterstitialAd interstitialAd;
    /**
     * Minimum gap between ads, 180000 ms or 3 minutes; ShowAdAction also needs adCounter above
     * adThreshold.
     */
    int adIntervalMillis = 180000;
    int adThreshold = 3;
    final String logTag = "Ads";
    private volatile int failedLoadCount;
    private final String appId = "YOUR_ADMOB_APP_ID";
    private final String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final ArrayList<String> testDeviceIds = new ArrayList<>(Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2", "YOUR_TEST_DEVICE_ID_3"}));
    private final AdRequest adRequest;
    private final Context context;

    public InterstitialAdManager(Context context) {
        super();
        this.context = context;
        MobileAds.initialize(this.context, this.appId);
        Log.d(this.logTag, "MobileAds Initialized");
        this.interstitialAd = new InterstitialAd(this.context);
        this.interstitialAd.setAdUnitId(this.adUnitId);
        Log.d(this.logTag, "InterstitialAd created");
        this.interstitialAd.setAdListener(this);
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String testDeviceId : this.testDeviceIds) {
            builder.addTestDevice(testDeviceId);
        }
        this.adRequest = builder.build();
    }

    public final void loadAd() {
        this.interstitialAd.loadAd(this.adRequest);
    }

    public final void onAdLoaded() {
        Log.d(this.logTag, "Ad loaded");
        this.failedLoadCount = 0;
    }

    public final void onAdFailedToLoad(int errorCode) {
        Log.d(this.logTag, "Ad failed to load, error code " + errorCode);
        this.failedLoadCount++;
        // Retries at once until five failures in a row: the first load plus four retries, after
        // which loading stops until loadAd is called again; a success resets the count.
        if (this.failedLoadCount < 5) {
            loadAd();
        }
    }

    public final void onAdOpened() {
        Log.d(this.logTag, "Ad opened");
        this.lastAdTime = System.currentTimeMillis();
    }

    public final void onAdLeftApplication() {
        Log.d(this.logTag, "Ad left application");
        // With threshold 3 this sets the counter to -6, so it must rise by 10 before it exceeds 3
        // again.
        this.adCounter = -2 * this.adThreshold;
    }

    public final void onAdClosed() {
        Log.d(this.logTag, "Ad closed");
        this.lastAdTime = System.currentTimeMillis();
        if (this.adCounter < 0) {
            // After the user left the app through an ad, lastAdTime is pushed 360000 ms ahead, so
            // the next ad waits 540000 ms (9 minutes) from closing instead of 3.
            this.lastAdTime += this.adIntervalMillis * 2;
        }
        // Preloads the next ad as soon as the current one closes.
        loadAd();
    }
}
