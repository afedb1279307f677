/*
 * Holds the theme's colors as copies of libGDX's teal and sky, so editing them leaves the library
 * constants unchanged. It also holds a background texture that Kotlin's lazy creates through
 * ThemeBackgroundFactory on first access and then reuses.
 */
package com.melrifen.physics.game;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

import com.badlogic.gdx.graphics.Color;

public final class Theme {
    static final KProperty1[] propertyDelegates = new KProperty1[]{
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Theme.class), "texture", "getTexture()Lcom/badlogic/gdx/graphics/Texture;"))
    };

    final Color[] palette = new Color[]{
        new Color(Color.TEAL),
        new Color(Color.SKY)
    };

    // background texture, created on first use
    final Lazy background = LazyKt.lazy(ThemeBackgroundFactory.instance);
}
