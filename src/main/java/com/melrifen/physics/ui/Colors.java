/*
 * Holds a fixed UI palette of Color objects, each built once from a packed RGBA8888 value. The
 * getters return these shared instances, so a caller that changes a returned Color changes it for
 * every other caller.
 */
package com.melrifen.physics.ui;

import com.badlogic.gdx.graphics.Color;

public final class Colors {
    public static final Colors INSTANCE = new Colors();

    private static final Color grayLight = toColor(0xeeeeeeffL);
    private static final Color grayMid = toColor(0xaaaaaa77L);
    private static final Color grayDark = toColor(0x22222244L);
    private static final Color bluePale = toColor(0x69f0aeffL);
    private static final Color accent = toColor(0x00e676ffL);

    private Colors() {}

    // Converts an RGBA8888 value to a Color
    private static Color toColor(long hex) {
        // The cast keeps the low 32 bits, so a value such as 0xeeeeeeffL becomes a negative int
        // with the same bit pattern.
        return new Color((int) hex);
    }

    public static Color getGrayLight() {
        return grayLight;
    }

    public static Color getGrayMid() {
        return grayMid;
    }

    public static Color getGrayDark() {
        return grayDark;
    }

    public static Color getBluePale() {
        return bluePale;
    }

    public static Color getAccent() {
        return accent;
    }
}
