/*
 * Writes bytes as hexadecimal text by looking up each 4-bit half in a 16-character table.
 */
package com.miui.zeus.utils.codec;

public final class ByteEncoder {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private ByteEncoder() {
    }

    // Lower-case hex, two chars per byte
    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte 0xA7 is -89, -89 >> 4 is -6, and -6 & 0x0f is
            // 10, which gives 'a'.
            out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
