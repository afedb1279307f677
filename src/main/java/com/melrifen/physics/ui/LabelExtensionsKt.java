/*
 * Static helpers that set a Label's font scale or color. Each one returns the same label, so calls
 * can be chained.
 */
package com.melrifen.physics.ui;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LabelExtensionsKt {
    /**
     * A null label fails the check before the scale is applied.
     */
    public static final Label setFontScale(Label label, float scale) {
        Intrinsics.checkParameterIsNotNull(label, "$receiver");
        label.setFontScale(scale);
        return label;
    }

    // The int argument is ignored; the default scale is always applied
    public static final Label resetFontScale(Label label, int ignored) {
        Intrinsics.checkParameterIsNotNull(label, "$receiver");
        // 0.33333334f is the float nearest to one third.
        label.setFontScale(0.33333334f);
        return label;
    }

    public static final Label setTextColor(Label label, Color newColor) {
        Intrinsics.checkParameterIsNotNull(label, "$receiver");
        Intrinsics.checkParameterIsNotNull(newColor, "newColor");
        // Sets the actor's color, which tints the whole label.
        label.setColor(newColor);
        return label;
    }
}
