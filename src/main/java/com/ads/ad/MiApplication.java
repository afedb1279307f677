/*
 * Application subclass that passes itself to APP.initAPP at start-up.
 */
package com.ads.ad;

import android.app.Application;

public class MiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        APP.initAPP(this);
    }

}
