package com.melrifen.physics;

import com.melrifen.physics.ui.SkinUtilsKt;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * Renders a dotted line through the expected trajectory of a launched body to simplify aiming.
 */
public final class TrajectoryRenderer {

    /** Where the aim circle is drawn. */
    public final Vector2 start;

    /** Origin of the trajectory arc. */
    public final Vector2 position;

    /** Launch velocity. */
    public final Vector2 velocity;

    private final Sprite dotSprite;
    private final Sprite circleSprite;
    private final Color color;
    private boolean enabled;

    private TrajectoryRenderer(Color color, boolean enabled) {
        this.color = color;
        this.enabled = enabled;

        this.start = new Vector2();
        this.velocity = new Vector2();
        this.position = new Vector2();

        dotSprite = SkinUtilsKt.createSpriteDefaults("trajectory", 0.1f, 0f, null, 12 );
        circleSprite = SkinUtilsKt.createSpriteDefaults("circle", 0.5f, 0f, null, 12 );
    }

    public TrajectoryRenderer() {
        this(Color.WHITE, true);
    }

    public final void draw(Batch batch) {

        if (!enabled) return;
        // Calculate trajectory points ahead.
        final float speed = velocity.len();

        // No need to draw anything if force is too low to make any impact
        if (speed < 0.1f) {
            return;
        }

        // The speed check above keeps speed at least 0.1, so the divisions by speed below never
        // divide by zero.
        final float factor = (1.5f);
        // The arc covers velocityScale / speed seconds. Speed 10 gives 15 / 10 = 1.5 s, and speed
        // 20 hits the cap of 20 for 1 s.
        final float velocityScale = Math.min(20f, factor * speed);
        // Time gap between dots, at most 0.01 s. At speed 10 it is 0.0055 s.
        final float dotDensity = Math.min(0.055f / speed, 0.01f );
        // Dot size is kept between 0.1 and 0.333. Speed 10 gives 0.2.
        final float dotScaleMultiplier = Math.min( Math.max( 0.1f, speed / 50f ), 0.333f );

        // Aim circle at the start point
        circleSprite.setColor( color);
        circleSprite.setAlpha(0.5f);
        circleSprite.setCenter( start.x, start.y);
        circleSprite.draw(batch);

        dotSprite.setColor(color);
        dotSprite.setOriginCenter();

        // i is elapsed time along the arc. The 9.81 in y must match the world's downward gravity
        // for dots to follow the real path.
        float i = 0f;
        while (i < velocityScale/speed) {
            // ns falls from 1 at the start to 0 at the end, so dots shrink and fade along the arc.
            float ns = 1f - (i / velocityScale)*speed; // normalized scale 0..1
            // gt^2 below is there to create parabolic arc
            float x =  position.x + (velocity.x * i), y = position.y + (velocity.y * i) - 9.81f * i * i / 2;
            // Square base size.
            float dotSize = ns * dotScaleMultiplier;
            dotSprite.setSize(dotSize, dotSize);
            dotSprite.setOriginCenter();
            dotSprite.setCenter(x, y);
            dotSprite.setAlpha(ns * .10f);

            dotSprite.draw(batch);

            i = i + dotDensity;
        }
    }

    /** Empty out the velocity **/
    public final void reset() { velocity.set(0, 0); }

    /** Set state to the latest available points */
    public final void setState(Vector2 start, Vector2 position, Vector2 velocity) {
        // Values are copied, so callers can keep reusing their own vectors.
        this.start.set(start);
        this.position.set(position);
        this.velocity.set(velocity);
    }
}
