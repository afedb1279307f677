/*
 * Keeps one pool of copies for each particle effect template, hands out started copies placed at a
 * 2D position, draws every copy taken so far and passes the batches' renderables on to the 3D
 * renderer. spawnEffect creates a template's pool on first use. EffectPool.obtainEffect takes a
 * copy and records it in activeEffects, which drawEffects walks. The batches come from the caller,
 * or the no-argument constructor uses an empty array.
 */
package com.melrifen.physics;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.particles.ParticleEffect;
import com.badlogic.gdx.graphics.g3d.particles.batches.ParticleBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

public final class ParticleManager implements RenderableProvider
{
    public final Array<ParticleBatch<?>> batches;
    /**
     * Keyed by template instance, so each distinct template object gets its own pool.
     */
    public final ObjectMap<ParticleEffect, EffectPool> effects;

    /**
     * Scratch matrix reused on every spawn to carry the translation.
     */
    private final Matrix4 transform;

    public ParticleManager(Array<ParticleBatch<?>> batches)
    {
        this.batches = batches;
        effects = new ObjectMap<>();
        transform = new Matrix4();
    }

    private ParticleManager(Array batches, int mask)
    {
        // Both arguments are ignored and the manager gets a new empty batch list.
        this(new Array());
    }

    public ParticleManager()
    {
        this(null, 1);
    }

    // spawns a pooled copy of the effect at the given position; the boolean argument is not used
    public static ParticleEffect spawnEffect(ParticleManager manager, ParticleEffect template, Vector2 position, boolean ignored, int mask)
    {
        // Creates the pool the first time a template is spawned.
        if (!manager.effects.containsKey(template))
            manager.effects.put(template, new EffectPool(template));
        // The copy comes back already started from obtainEffect and is passed through
        // Utils.setEmissionEnabled with false before it is placed.
        ParticleEffect effect = Utils.setEmissionEnabled(manager.effects.get(template).obtainEffect(), false);
        // Translates in x and y only, with z set to 0.
        effect.setTransform(manager.transform.setToTranslation(position.x, position.y, 0.0F));
        return effect;
    }

    public final ParticleEffect spawnEffect(ParticleEffect template, Vector2 position)
    {
        return spawnEffect(this, template, position, false, 8);
    }

    public final void drawEffects()
    {
        // Draws every effect that any pool has handed out, across all templates.
        for (EffectPool pool : effects.values())
        {
            for (ParticleEffect effect : pool.activeEffects)
                effect.draw();
        }
    }

    public final void endBatches()
    {
        for (ParticleBatch<?> batch : batches)
            batch.end();
    }

    @Override
    public final void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool)
    {
        for (ParticleBatch<?> batch : batches)
            batch.getRenderables(renderables, pool);
    }

    public static final class EffectPool extends Pool implements RenderableProvider
    {
        private final ParticleEffect template;
        public final Array<ParticleEffect> activeEffects;

        public EffectPool(ParticleEffect template)
        {
            // Starts with room for one free effect and sets no practical limit on how many are
            // kept.
            super(1, Integer.MAX_VALUE);
            this.template = template;
            activeEffects = new Array<>();
        }

        @Override
        public final Object newObject()
        {
            return template.copy();
        }

        @Override
        public final Object obtain()
        {
            // Sends the generic Pool.obtain through obtainEffect, so copies taken either way are
            // recorded and restarted.
            return obtainEffect();
        }

        public final ParticleEffect obtainEffect()
        {
            ParticleEffect effect = (ParticleEffect)super.obtain();
            activeEffects.add(effect);
            if (Gdx.app.getLogLevel() >= Application.LOG_INFO)
            {
                String message = "obtain " + effect;
            }
            // A reused copy is initialised, reset and started again so it plays from the
            // beginning.
            effect.init();
            effect.reset();
            effect.start();
            return effect;
        }

        /**
         * Adds no renderables of its own; rendering goes through the manager's batches.
         */
        @Override
        public final void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool)
        {
        }
    }
}
