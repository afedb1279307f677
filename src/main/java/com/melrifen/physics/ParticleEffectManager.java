package com.melrifen.physics;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public final class ParticleEffectManager extends ParticleEffectPool {
    public final Array<ParticleEffectPool.PooledEffect> activeEffects = new Array<>(true, 16, ParticleEffectPool.PooledEffect.class);

    // Advances every active effect by delta, frees the finished ones and draws the others.
    public final void render(SpriteBatch spriteBatch, float delta) {
        for (int i = this.activeEffects.size - 1; i >= 0; i--) {
            ParticleEffectPool.PooledEffect effect = this.activeEffects.a(i);
            int emitterCount = effect.emitters.size;
            for (int j = 0; j < emitterCount; j++) {
                ParticleEmitter particleEmitter = effect.emitters.a(j);
                particleEmitter.accumulator += 1000.0f * delta;
                if (!(particleEmitter.accumulator < 1.0f)) {
                    int deltaMillis = (int) particleEmitter.accumulator;
                    particleEmitter.accumulator -= (float) deltaMillis;
                    if (particleEmitter.delayTimer < particleEmitter.delay) {
                        particleEmitter.delayTimer += (float) deltaMillis;
                    } else {
                        boolean done = false;
                        if (particleEmitter.firstUpdate) {
                            particleEmitter.firstUpdate = false;
                            particleEmitter.addParticle();
                        }
                        if (particleEmitter.durationTimer < particleEmitter.duration) {
                            particleEmitter.durationTimer += (float) deltaMillis;
                        } else if (particleEmitter.continuous && !particleEmitter.allowCompletion) {
                            particleEmitter.restart();
                        } else {
                            done = true;
                        }
                        if (!done) {
                            particleEmitter.emissionDelta += deltaMillis;
                            float emission = particleEmitter.emission + (particleEmitter.emissionDiff * particleEmitter.emissionValue.getScale(particleEmitter.durationTimer / particleEmitter.duration));
                            if (emission > 0.0f) {
                                float interval = 1000.0f / emission;
                                if (((float) particleEmitter.emissionDelta) >= interval) {
                                    int min = Math.min((int) (((float) particleEmitter.emissionDelta) / interval), particleEmitter.maxParticleCount - particleEmitter.activeCount);
                                    particleEmitter.emissionDelta = (int) (((float) particleEmitter.emissionDelta) - (((float) min) * interval));
                                    particleEmitter.emissionDelta = (int) (((float) particleEmitter.emissionDelta) % interval);
                                    particleEmitter.addParticles(min);
                                }
                            }
                            if (particleEmitter.activeCount < particleEmitter.minParticleCount) {
                                particleEmitter.addParticles(particleEmitter.minParticleCount - particleEmitter.activeCount);
                            }
                        }
                    }
                    boolean[] active = particleEmitter.active;
                    int activeCount = particleEmitter.activeCount;
                    ParticleEmitter.Particle[] particles = particleEmitter.particles;
                    int length = active.length;
                    for (int k = 0; k < length; k++) {
                        if (active[k] && !particleEmitter.updateParticle(particles[k], delta, deltaMillis)) {
                            active[k] = false;
                            activeCount--;
                        }
                    }
                    particleEmitter.activeCount = activeCount;
                }
            }
            int count = effect.emitters.size;
            boolean complete = true;
            for (int j = 0; j < count; j++) {
                ParticleEmitter emitter = effect.emitters.a(j);
                if ((emitter.continuous && !emitter.allowCompletion) || emitter.delayTimer < emitter.delay
                        || !(emitter.durationTimer >= emitter.duration) || emitter.activeCount != 0) {
                    complete = false;
                    break;
                }
            }
            if (complete) {
                free(effect);
                this.activeEffects.b(i);
            } else {
                int drawCount = effect.emitters.size;
                for (int j = 0; j < drawCount; j++) {
                    effect.emitters.a(j).draw(spriteBatch);
                }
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
