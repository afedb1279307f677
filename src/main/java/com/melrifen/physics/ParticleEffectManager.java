package com.melrifen.physics;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

/**
 * Pool for one effect template plus the effects now playing. render only draws effects that were
 * added to activeEffects.
 */
public final class ParticleEffectManager extends ParticleEffectPool {
    public final Array<ParticleEffectPool.PooledEffect> activeEffects = new Array<>(true, 16, ParticleEffectPool.PooledEffect.class);

    // Advances every active effect by delta, frees the finished ones and draws the others.
    public final void render(SpriteBatch spriteBatch, float delta) {
        // Iterate backwards so removeIndex does not shift elements not yet visited.
        for (int i = this.activeEffects.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = this.activeEffects.get(i);
            effect.draw(spriteBatch, delta);
            if (effect.isComplete()) {
                // Return the effect to the pool before dropping it from the list, so it can be
                // reused.
                free(effect);
                this.activeEffects.removeIndex(i);
            }
        }
    }

    // The numeric arguments are ignored; the pool always starts with capacity 3 and holds at most 12 effects.
    public ParticleEffectManager(ParticleEffect effect, int initialCapacity, int max, int defaultsMask) {
        this(effect, 3, 12);
    }

    private ParticleEffectManager(ParticleEffect particleEffect, int initialCapacity, int max) {
        super(particleEffect, initialCapacity, max);
    }
}
