/*
 * Reads and writes strings in a private SharedPreferences file named by the caller, found through
 * ContextHolder's context.
 */
package com.miui.zeus.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class KeyValueStore {
    private final SharedPreferences prefs;

    public KeyValueStore(String name) {
        // ContextHolder.setContext must have run first; otherwise the context is null and this
        // throws.
        prefs = ContextHolder.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        prefs.edit().putString(key, value).apply();
    }
}
