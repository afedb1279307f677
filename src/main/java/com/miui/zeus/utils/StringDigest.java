/*
 * Feeds a string's UTF-8 bytes to MessageDigest and passes the 16-byte MD5 result to ByteEncoder,
 * which gives 32 characters.
 */
package com.miui.zeus.utils;

import com.miui.zeus.logger.Logger;
import com.miui.zeus.utils.codec.ByteEncoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringDigest {
    private static final String TAG = "StringDigest";

    private StringDigest() {
    }

    // Lower-case hex MD5 of the UTF-8 bytes of str
    public static String digest(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return ByteEncoder.encode(md.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to support MD5, so null comes back only if that lookup
            // fails. A null str throws at getBytes.
            Logger.error(TAG, "digest exception", e);
        }
        return null;
    }
}
