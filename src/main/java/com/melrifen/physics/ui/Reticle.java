package com.melrifen.physics.ui;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class Reticle {
    private final Sprite crosshairSprite;
    private final Sprite lineSprite;
    public int width;
    public int height;
    public float aspect;

    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        Intrinsics.checkParameterIsNotNull(batch, "batch");
        // Crosshair grid reaching two cells past each edge
        int startY = 0;
        for (int endY = height + 4; startY <= endY; startY++) {
            int startX = 0;
            for (int endX = width + 4; startX <= endX; startX++) {
                crosshairSprite.setCenter(
                        (float)com.badlogic.gdx.math.MathUtils.round(startX - ((float)width / 2.0f) - 2.0f),
                        (float)com.badlogic.gdx.math.MathUtils.round(startY - ((float)height / 2.0f) - 2.0f));
                crosshairSprite.draw((Batch) batch);
            }
        }
        // Axis lines through the origin
        lineSprite.setSize(width + 5.0f, (float)0.05f);
        lineSprite.setOriginCenter();
        lineSprite.setCenter(0.0f, 0.0f);
        lineSprite.draw((Batch) batch);
        lineSprite.setSize((float)0.05f, height + 5.0f);
        lineSprite.setOriginCenter();
        lineSprite.setCenter(0.0f, 0.0f);
        lineSprite.draw((Batch) batch);
    }

    private Reticle(int width, int height) {
        this.width = width;
        this.height = height;

        crosshairSprite =
                SkinUtilsKt.createSpriteDefaults("crosshair", 1.0f, 0.0f,
                        (Color)(( new Color(1.0f, 1.0f, 1.0f, 0.25f))), 4);
        lineSprite =
                SkinUtilsKt.createRegionSprite("white", 0.05f, 0.05f,
                        (Color)((new Color(1.0f, 1.0f, 1.0f, 0.33f))));
        aspect = (float)(float)width / (float)height;
    }

    public Reticle(int width, int height, int mask) {
        this((mask & 1) != 0 ? 10 : width, (mask & 2) != 0 ? 10 : height);
    }

    public Reticle() {
        this(0, 0, 3);
    }
}
