package com.melrifen.physics.game;

import com.badlogic.gdx.graphics.Texture;

final class ThemeBackgroundFactory extends c.d.b.h implements c.d.a.a_2 {
    public static final ThemeBackgroundFactory instance = new ThemeBackgroundFactory();

    @Override
    public final Object a() {
        Texture texture = new Texture("bg.png");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    ThemeBackgroundFactory() {
        super(0);
    }
}
