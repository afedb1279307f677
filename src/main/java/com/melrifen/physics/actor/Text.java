/*
 * Draws one line of text in the skin's default font, centered on the entity's position, with its
 * alpha scaled by the fade progress.
 */
package com.melrifen.physics.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

/**
 * Single text line
 */
@SuppressWarnings("unused")
public final class Text extends FadingActor {
    private String text;
    private Color color;
    private final transient BitmapFont font;
    
    private Text(
            String text, float x, float y, float angle, float width, float height, Color color) {
        super(x, y, angle, width, height);
        this.text = text;
        this.color = color;
        font = ktx.scene2d.Scene2DSkin.INSTANCE.getDefaultSkin().get("default-font", BitmapFont.class);
    }
    
    @Override
    public final void draw(Batch batch, float delta) {
        super.draw(batch, delta);
        
        font.setColor(color.r, color.g, color.b, getProgress() * color.a);
        
        final float lastScale = font.getData().scaleX;
        // Shrinks the shared font to 0.009 for drawing in world units, then puts the previous x
        // scale back on both axes for other users of the font.
        font.getData().setScale(0.009f, 0.009f);
        font.getCache().clear();
        // A target width of 0 with Align.center centers the line on x.
        font.getCache().setText(text, x, y, 0, text.length(), 0, Align.center, false, null);
        font.getCache().draw(batch);
        font.getData().setScale(lastScale, lastScale); //reset
    }
    
    /**
     * The default is an empty line in black at half alpha.
     */
    public Text() {
        this(
                "",
                0,
                0,
                0,
                1,
                1,
                new Color(0, 0, 0, .5f)
        );
    }
}
