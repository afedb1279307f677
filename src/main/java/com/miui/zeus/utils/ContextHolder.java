package com.miui.zeus.utils;

import android.content.Context;

import com.miui.zeus.utils.app.AndroidUtils;

public final class ContextHolder {
    private static Context sContext;

    private ContextHolder() {
    }

    // Called once by the host app; keeps the application context only
    public static void setContext(Context context) {
        sContext = AndroidUtils.getAppContext(context);
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
