/*
 * A zero-argument Kotlin function whose single instance loads bg.png as a texture with linear
 * filtering for both minifying and magnifying, serving as the creator behind Theme's lazy
 * background.
 */
package com.melrifen.physics.game;

import com.badlogic.gdx.graphics.Texture;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ThemeBackgroundFactory extends Lambda implements Function0 {
    public static final ThemeBackgroundFactory instance = new ThemeBackgroundFactory();

    @Override
    public final Object invoke() {
        Texture texture = new Texture("bg.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    ThemeBackgroundFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
