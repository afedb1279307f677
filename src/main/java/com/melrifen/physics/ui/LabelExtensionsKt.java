package com.melrifen.physics.ui;

import c.d.b.g;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LabelExtensionsKt {
    public static final Label setFontScale(Label label, float scale) {
        g.b(label, "$receiver");
        label.h(scale);
        return label;
    }

    // The int argument is ignored; the default scale is always applied
    public static final Label resetFontScale(Label label, int ignored) {
        g.b(label, "$receiver");
        label.h(0.33333334f);
        return label;
    }

    public static final Label setTextColor(Label label, Color newColor) {
        g.b(label, "$receiver");
        g.b(newColor, "newColor");
        label.a(newColor);
        return label;
    }
}
