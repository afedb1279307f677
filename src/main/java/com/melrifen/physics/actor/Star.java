/*
 * Implements a collectible star with a spinning body and sprites that follow it. createFixtures
 * builds a five-vertex polygon and starts the spin. While the star is visible, draw renders a
 * pulsing glow under the rotated star, and update plays the bonus sound, raises the stage's star
 * rating by one, starts a firework burst, then hides the star, so each star counts once.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.ParticleEffectManager;
import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.SoundEffect;
import com.melrifen.physics.ui.SkinUtilsKt;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Star that can be collected and will show up in the rating
 */
@SuppressWarnings("unused")
public final class Star extends PhysicsEntity {
    /**
     * These sprites are static and shared by every star, so draw sets size, origin and position
     * each time before drawing.
     */
    private static final Sprite star = SkinUtilsKt.getSprite("star");
    private static final Sprite glow = SkinUtilsKt.getSprite("glow");
    private float radius;
    /**
     * Scratch buffer shared by all stars, refilled in createFixtures before each polygon is set.
     */
    private static final float[] vertices = new float[10];
    public static final Companion Companion = new Companion((byte)0);

    private Star(
            float x,
            float y,
            float radius) {
        super(
                x,
                y,
                0,
                radius * 2,
                radius * 2,
                BodyDef.BodyType.KinematicBody,
                false,
                false,
                null,
                0,
                null,
                1984
        );
        this.radius = radius;
    }

    @Override
    public final void createFixtures() {
        // Places five points on a circle of the given radius at 72 degree steps, starting at (0,
        // radius); for example, i = 1 gives (sin 72°·r, cos 72°·r), about (0.48, 0.15) for the
        // default radius 0.5.
        for (int i = 0; i <= 4; i++) {
            vertices[i + i] = MathUtils.sin(i * MathUtils.PI * .4f) * radius;
            vertices[i + i + 1] = MathUtils.cos(i * MathUtils.PI * .4f) * radius;
        }

        poly.set(vertices);
        PhysicsEntity.addFixture(this, poly, 0, true, null, 0, 26, null);
        // Pi/4 radians per second, one full turn every eight seconds.
        getBody().setAngularVelocity(MathUtils.PI / 4);
        setFilter((short)2, (short)-1);
    }
    
    @Override
    public final void draw(Batch batch, float delta) {
        if (visible) {
            glow.setSize(width * 3, height * 3);
            glow.setOriginCenter();
            // Alpha swings between 0.25 and 0.75, four cycles per turn of the body.
            glow.setAlpha(0.5f + (0.25f) * MathUtils.sin(getBody().getAngle() * 4));
            glow.setCenter(getBody().getPosition().x, getBody().getPosition().y);
            glow.draw(batch);
            
            star.setSize(width, height);
            star.setOriginCenter();
            star.setRotation(getBody().getAngle() * MathUtils.radDeg);
            star.setCenter(getBody().getPosition().x, getBody().getPosition().y);
            star.draw(batch);
        }
    }
    
    @Override
    public final void update(PhysicsScene game, float delta) {
        if (visible) {
            // The third argument grows with the rating; for example, rating 7 gives 1 + 7/14 =
            // 1.5.
            SoundEffect.play(SoundEffect.bonus, 0, 1 + game.stage.getStarRating().getRating() / 14f, 1);
            
            game.stage.getStarRating().ratingChanged(game.stage.getStarRating().getRating() + 1);
            
            // spawn the star burst at the body and align its particles with the star's rotation
            final ParticleEffectManager fireworks = game.fireworks;
            final Vector2 position = getBody().getPosition();
            final ParticleEffectPool.PooledEffect effect = fireworks.obtain();
            effect.setPosition(position.x, position.y);
            effect.reset(true);
            fireworks.activeEffects.add(effect);
            final ParticleEmitter.ScaledNumericValue rotation = effect.findEmitter("star").getRotation();
            rotation.setHigh(getBody().getAngle() * MathUtils.radDeg);
            // setHigh set both high bounds to the body angle in degrees, so the low range becomes
            // that angle plus 120.
            rotation.setLow(rotation.getHighMin() + 120);
            visible = false;
        }
    }
    
    public Star() {
        this(0, 0, 0.5f);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
