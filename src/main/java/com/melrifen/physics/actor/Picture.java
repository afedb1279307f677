/*
 * Draws a named skin drawable as a fading image centered on the entity's position, using 85% of
 * the eased fade progress as alpha.
 */
package com.melrifen.physics.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * UI image helper
 */
public final class Picture extends FadingActor {
    private String name;
    
    private Picture(String name, float x, float y, float angle, float width, float height) {
        super(x, y, angle, width, height);
        this.name = name;
    }
    
    @Override
    public final void createFixtures() {
        PhysicsEntity.addFixture(this, PhysicsEntity.boxShape(this, width, height, 0, 0, 0, 28, null), 0, true, null, 0, 26, null);
    }
    
    @Override
    public final void draw(Batch batch, float delta) {
        super.draw(batch, delta);
        // Looked up by name on every draw, so name must match a drawable in the default skin; the
        // default is "arrow".
        Drawable drawable = ktx.scene2d.Scene2DSkin.INSTANCE.getDefaultSkin().getDrawable(name);
        batch.setColor(1, 1, 1, .85f * getProgress());
        drawable.draw(batch, x - width / 2, y - height / 2, width, height);
    }
    
    public Picture() {
        this("arrow", 0, 0, 0, 2, 2);
    }
}
