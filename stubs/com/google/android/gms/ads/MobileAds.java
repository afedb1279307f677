// Stand-in for AdMob's MobileAds: initialisation is only logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
        Log.i("AdMob", "initialize " + appId);
    }
}
