/*
 * Tracks a fade value that each draw moves toward 1 when speed is positive or toward 0 when speed
 * is negative, stopping at that end. Subclasses scale their alpha by the eased value from
 * getProgress.
 */
package com.melrifen.physics.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Base class for actors that fade in and out over time
 */
public class FadingActor extends PhysicsEntity {
    /**
     * Starts at 1, so an actor is fully shown until speed is set negative.
     */
    private transient float progress = 1;
    private transient float alpha = 1;
    public transient float speed;
    public transient long lastTime = -1;
    
    public final float getProgress() {
        return Interpolation.fade.apply(progress);
    }
    
    public FadingActor(float x, float y, float angle, float width, float height) {
        super(x, y, angle, width, height, null, false, false, null, 0, null, 2016);
    }
    
    @Override
    public void createFixtures() {
        PhysicsEntity.addFixture(this, PhysicsEntity.boxShape(this, width, height, 0, 0, 0, 28, null), 0, true, null, 0, 26, null);
    }
    
    @Override
    public void draw(Batch batch, float delta) {
        final long time = System.nanoTime();
        // The rate uses wall-clock time from System.nanoTime rather than delta; for example, speed
        // -2 over half a second takes progress from 1 to 0.
        progress += speed * ((time - lastTime) / 1000000000f);
        lastTime = time;
        
        if (speed > 0) {
            if (progress >= 1) {
                speed = 0;
                progress = 1;
            }
        } else if (speed < 0) {
            if (progress <= 0) {
                speed = 0;
                progress = 0;
            }
        }
    }
    
    public FadingActor() {
        this(0, 0, 0, 1, 1);
    }
}
