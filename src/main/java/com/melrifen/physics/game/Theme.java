package com.melrifen.physics.game;

import c.d.b.n;
import c.d.b.p;

import com.badlogic.gdx.graphics.Color;

public final class Theme {
    static final c.g.g[] propertyDelegates = new c.g.g[]{
        (c.g.g) p.a(new n(p.a(Theme.class), "texture", "getTexture()Lcom/badlogic/gdx/graphics/Texture;"))
    };

    final Color[] palette = new Color[]{
        new Color(Color.TEAL),
        new Color(Color.SKY)
    };

    // background texture, created on first use
    final c.b_2 background = c.c_2.a(ThemeBackgroundFactory.instance);
}
