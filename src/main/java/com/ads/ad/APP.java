/*
 * Keeps the Application handed to initAPP in a static field and reads string values from that
 * app's manifest meta-data; initAPP must run first, because getMetaDataValue dereferences the
 * stored app straight away.
 */
package com.ads.ad;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class APP {
    private static Application app;

    public static void initAPP(Application application) {
        app = application;
    }

    /** Value of the application's meta-data named key, or null */
    public static String getMetaDataValue(String key) {
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
