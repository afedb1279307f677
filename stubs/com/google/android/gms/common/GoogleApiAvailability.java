// Stand-in for Google Play services' GoogleApiAvailability: services always count as available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    // 0 is ConnectionResult.SUCCESS.
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
