/*
 * Gives static access to ContextHolder's context, which is null until setContext runs.
 */
package com.miui.zeus.utils;

import android.content.Context;

public final class ApplicationProvider {

    private ApplicationProvider() {
    }

    public static Context getContext() {
        return ContextHolder.getApplicationContext();
    }
}
