package com.miui.zeus.utils.app;

import android.text.TextUtils;

import com.miui.zeus.logger.Logger;

import java.lang.reflect.Method;

final class SystemProperties {
    private static final String TAG = "SystemProperties";

    private SystemProperties() {
    }

    // null when the property is not set
    public static String get(String key) {
        return get(key, null);
    }

    // defValue when the property is not set (the platform reads an unset property as "")
    public static String get(String key, String defValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            String value = (String) method.invoke(null, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
            Logger.error(TAG, "get system property exception", e);
        }
        return defValue;
    }
}
