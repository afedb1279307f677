/*
 * Lets the tween engine read and write a libGDX Color. The tween type picks the channels: RGBA
 * uses four values, RGB uses three and leaves alpha alone, and alpha uses one. getValues copies
 * those channels into the engine's buffer and returns how many it wrote. setValues writes the
 * interpolated values back into the same Color. A type that matches none of the codes writes
 * nothing, and getValues then returns 0.
 */
package com.melrifen.physics.tween;

import aurelienribon.tweenengine.TweenAccessor;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.graphics.Color;

public final class ColorSerializer implements TweenAccessor {
    /**
     * These codes are not final, and both methods compare a tween's int against their current
     * values, so a tween must be created with one of them.
     */
    private static int RGBA_TYPE = 1;
    private static int RGB_TYPE = 2;
    private static int ALPHA_TYPE = 3;
    /**
     * Holds a Token made through its public byte constructor, whose argument is never read.
     */
    public static final Token INSTANCE = new Token((byte) 0);

    public static final int getRgbType() {
        return RGB_TYPE;
    }

    @Override
    public int getValues(Object target, int tweenType, float[] returnValues) {
        // The cast comes before the null checks, so a non-Color target fails here, while a null
        // target passes the cast and is caught by the check below.
        Color color = (Color) target;
        Intrinsics.checkParameterIsNotNull(color, "target");
        Intrinsics.checkParameterIsNotNull(returnValues, "returnValues");

        int returnSize = 0;

        // Example: an RGB tween on a color (1, 0.5, 0, 0.8) fills the buffer with 1, 0.5, 0 and
        // returns 3.
        if (tweenType == ColorSerializer.RGBA_TYPE) {
            returnSize = 4;
            returnValues[0] = color.r;
            returnValues[1] = color.g;
            returnValues[2] = color.b;
            returnValues[3] = color.a;
        } else if (tweenType == ColorSerializer.RGB_TYPE) {
            returnSize = 3;
            returnValues[0] = color.r;
            returnValues[1] = color.g;
            returnValues[2] = color.b;
        } else if (tweenType == ColorSerializer.ALPHA_TYPE) {
            returnSize = 1;
            returnValues[0] = color.a;
        }

        return returnSize;
    }

    @Override
    public void setValues(Object target, int tweenType, float[] sourceValues) {
        Color color = (Color) target;
        Intrinsics.checkParameterIsNotNull(color, "target");
        Intrinsics.checkParameterIsNotNull(sourceValues, "values");

        if (tweenType == ColorSerializer.RGBA_TYPE) {
            color.set(
                    sourceValues[0],
                    sourceValues[1],
                    sourceValues[2],
                    sourceValues[3]
            );
        } else if (tweenType == ColorSerializer.RGB_TYPE) {
            // Passing the current alpha back keeps it fixed while the RGB channels are tweened.
            color.set(
                    sourceValues[0],
                    sourceValues[1],
                    sourceValues[2],
                    color.a
            );
        } else if (tweenType == ColorSerializer.ALPHA_TYPE) {
            // Only the alpha field is assigned, so the RGB channels stay as they are.
            color.a = sourceValues[0];
        }
    }

    /**
     * Has a private no-arg constructor and a public one that takes an unused byte and delegates to
     * it.
     */
    public static final class Token {
        private Token() {}

        public Token(byte ignored) {
            this();
        }
    }
}
