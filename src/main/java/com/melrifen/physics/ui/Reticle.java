/*
 * Draws a grid of faint crosshair sprites, plus two thin axis lines crossing at the origin, sized
 * by width and height. The constructor builds both sprites once. draw reuses them, moving the
 * crosshair to each grid point and resizing the line sprite for each axis.
 */
package com.melrifen.physics.ui;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

public final class Reticle {
    private final Sprite crosshairSprite;
    private final Sprite lineSprite;
    public int width;
    public int height;
    public float aspect;

    public void draw(SpriteBatch batch) {
        Intrinsics.checkParameterIsNotNull(batch, "batch");
        // Crosshair grid reaching two cells past each edge
        int row = 0;
        // The loops are inclusive, so there are height+5 rows. Example: height 10 gives rows 0 to
        // 14 and centers from round(-7) to round(7), i.e. -7 to 7.
        for (int lastRow = height + 4; row <= lastRow; row++) {
            int column = 0;
            for (int lastColumn = width + 4; column <= lastColumn; column++) {
                crosshairSprite.setCenter(
                        MathUtils.round(column - width / 2.0f - 2.0f),
                        MathUtils.round(row - height / 2.0f - 2.0f));
                crosshairSprite.draw(batch);
            }
        }
        // Axis lines through the origin
        lineSprite.setSize(width + 5.0f, 0.05f);
        // The origin is reset after each resize so that setCenter places the resized sprite
        // correctly.
        lineSprite.setOriginCenter();
        lineSprite.setCenter(0.0f, 0.0f);
        lineSprite.draw(batch);
        lineSprite.setSize(0.05f, height + 5.0f);
        lineSprite.setOriginCenter();
        lineSprite.setCenter(0.0f, 0.0f);
        lineSprite.draw(batch);
    }

    private Reticle(int width, int height) {
        this.width = width;
        this.height = height;

        crosshairSprite =
                SkinUtilsKt.createSpriteDefaults("crosshair", 1.0f, 0.0f,
                        new Color(1.0f, 1.0f, 1.0f, 0.25f), 4);
        lineSprite =
                SkinUtilsKt.createRegionSprite("white", 0.05f, 0.05f,
                        new Color(1.0f, 1.0f, 1.0f, 0.33f));
        // The float cast avoids integer division. A height of 0 gives an infinite or NaN aspect
        // and no exception.
        aspect = (float) width / height;
    }

    public Reticle(int width, int height, int mask) {
        // Mask bit 1 replaces width with 10 and bit 2 replaces height with 10. Example: (20, 30,
        // 2) gives 20 by 10.
        this((mask & 1) != 0 ? 10 : width, (mask & 2) != 0 ? 10 : height);
    }

    public Reticle() {
        // Mask 3 sets both sides, giving a 10 by 10 reticle.
        this(0, 0, 3);
    }
}
