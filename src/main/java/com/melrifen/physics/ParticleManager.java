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

import java.util.Iterator;

public final class ParticleManager implements RenderableProvider
{
    public final Array<ParticleBatch<?>> batches;
    public final ObjectMap<ParticleEffect, EffectPool> effects;

    private final Matrix4 transform;

    public ParticleManager(Array<ParticleBatch<?>> paramArray)
    {
        batches = paramArray;
        effects = new ObjectMap<>();
        transform = new Matrix4();
    }

    private ParticleManager(Array paramArray, int mask)
    {
        this(new Array());
    }

    public ParticleManager()
    {
        this(null, 1);
    }

    // spawns a pooled copy of the effect at the given position; the boolean argument is not used
    public static ParticleEffect spawnEffect(ParticleManager manager, ParticleEffect paramParticleEffect, Vector2 paramVector2, boolean paramBoolean, int mask)
    {
        if (!manager.effects.containsKey(paramParticleEffect))
            manager.effects.put(paramParticleEffect, new EffectPool(paramParticleEffect));
        ParticleEffect localParticleEffect = Utils.setEmissionEnabled(manager.effects.get(paramParticleEffect).obtainEffect(), false);
        localParticleEffect.setTransform(manager.transform.setToTranslation(paramVector2.x, paramVector2.y, 0.0F));
        return localParticleEffect;
    }

    public final ParticleEffect spawnEffect(ParticleEffect paramParticleEffect, Vector2 paramVector2)
    {
        return spawnEffect(this, paramParticleEffect, paramVector2, false, 8);
    }

    public final void drawEffects()
    {
        Iterator localIterator = ((Iterable)effects).iterator();
        while (localIterator.hasNext())
        {
            for (ParticleEffect effect : ((EffectPool)((ObjectMap.Entry)localIterator.next()).value).activeEffects)
                effect.draw();
        }
    }

    public final void endBatches()
    {
        for (ParticleBatch<?> batch : batches)
            batch.end();
    }

    @Override
    public final void getRenderables(Array<Renderable> paramArray, Pool<Renderable> paramPool)
    {
        for (ParticleBatch<?> batch : batches)
            batch.getRenderables(paramArray, paramPool);
    }

    public static final class EffectPool extends Pool implements RenderableProvider
    {
        private final ParticleEffect template;
        public final Array<ParticleEffect> activeEffects;

        public EffectPool(ParticleEffect paramParticleEffect)
        {
            super(1, Integer.MAX_VALUE);
            template = paramParticleEffect;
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
            return obtainEffect();
        }

        public final ParticleEffect obtainEffect()
        {
            ParticleEffect localParticleEffect = (ParticleEffect)super.obtain();
            activeEffects.add(localParticleEffect);
            if (Gdx.app.getLogLevel() >= Application.LOG_INFO)
            {
                String message = "obtain " + localParticleEffect;
            }
            localParticleEffect.init();
            localParticleEffect.reset();
            localParticleEffect.start();
            return localParticleEffect;
        }

        @Override
        public final void getRenderables(Array<Renderable> paramArray, Pool<Renderable> paramPool)
        {
        }
    }
}
