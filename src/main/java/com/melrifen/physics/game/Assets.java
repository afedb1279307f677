package com.melrifen.physics.game;

import c.d.b.n;
import c.d.b.p;
import d.c.a_2;
import d.c.b_2;

import com.melrifen.physics.ParticleManager;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.particles.ParticleEffectLoader;
import com.badlogic.gdx.graphics.g3d.particles.ParticleShader;
import com.badlogic.gdx.graphics.g3d.particles.batches.BillboardParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.batches.ParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.batches.PointSpriteParticleBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public final class Assets extends AssetManager {

    // in-game sound effects

    {
        y = new com.badlogic.gdx.utils.k("Assets", 3);
        for (SoundEffect effect : SoundEffect.values()) {
            final String path = "sounds/"+effect.name()+".mp3";
            final AssetDescriptor<com.badlogic.gdx.a.b_2> descriptor = new AssetDescriptor<> (path, com.badlogic.gdx.a.b_2.class);
            b(descriptor);
            effect.sound = new b_2<>(this, descriptor);
        }
    }

    // general UI assets

    private final String atlasPath = "packs/ui.atlas";
    public final a_2 atlas;
    public final a_2 font;

    private final com.badlogic.gdx.assets.loaders.c_2.a_2 atlasLoaderParams = new com.badlogic.gdx.assets.loaders.c_2.a_2();

    {
        atlasLoaderParams.f = atlasPath;

        AssetDescriptor<TextureAtlas> atlasDescriptor = new AssetDescriptor<>(atlasPath, TextureAtlas.class);
        b(atlasDescriptor);
        atlas = new b_2<>(this, atlasDescriptor);

        AssetDescriptor<BitmapFont> fontDescriptor =
                new AssetDescriptor<>(
                        "fonts/ui.fnt",
                        BitmapFont.class,
                        atlasLoaderParams
                );

        b(fontDescriptor);
        font = new b_2<>(this, fontDescriptor);
    }

    // particles

    public final a_2 stars;

    private final com.badlogic.gdx.assets.loaders.h.a_2 starsLoaderParams;
    private final ParticleEffectLoader.ParticleEffectLoadParameter magicLoaderParams;

    {
        starsLoaderParams = new com.badlogic.gdx.assets.loaders.h.a_2();
        starsLoaderParams.a = atlasPath;

        AssetDescriptor<ParticleEffect> starsDescriptor = new AssetDescriptor<>("particles/stars.p", ParticleEffect.class, starsLoaderParams);

        b(starsDescriptor);
        stars = new b_2<>(this, starsDescriptor);
    }

    // particle batches
    public final ParticleManager particleBatches;

    {
        final Array<ParticleBatch<?>> batches = new Array<>(new ParticleBatch<?>[]{
                new PointSpriteParticleBatch(),
                new BillboardParticleBatch(
                        ParticleShader.AlignMode.Screen, false, 100,
                        new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE), null
                )
        });
        particleBatches = new ParticleManager(batches);
    }

    public final a_2 hat;

    private final a_2 magic;

    public final com.badlogic.gdx.graphics.g3d.particles.ParticleEffect getMagic() {
        return (com.badlogic.gdx.graphics.g3d.particles.ParticleEffect) magic.a();
    }

    private final a_2 teleportOut;

    public final com.badlogic.gdx.graphics.g3d.particles.ParticleEffect getTeleportOut() {
        return (com.badlogic.gdx.graphics.g3d.particles.ParticleEffect) teleportOut.a();
    }

    {
        final ParticleEffectLoader.ParticleEffectLoadParameter magicLoaderParams = new ParticleEffectLoader.ParticleEffectLoadParameter(particleBatches.batches);
        this.magicLoaderParams = magicLoaderParams;

        AssetDescriptor<com.badlogic.gdx.graphics.g3d.particles.ParticleEffect> magicDescriptor = new AssetDescriptor<> ("particles/confetti-pointsprite.pfx", com.badlogic.gdx.graphics.g3d.particles.ParticleEffect.class, magicLoaderParams);
        b(magicDescriptor);
        this.magic = new b_2<>(this, magicDescriptor);

        AssetDescriptor<com.badlogic.gdx.graphics.g3d.particles.ParticleEffect> teleportOutDescriptor = new AssetDescriptor<> ("particles/teleport-out.pfx", com.badlogic.gdx.graphics.g3d.particles.ParticleEffect.class, magicLoaderParams);
        b(teleportOutDescriptor);
        this.teleportOut = new b_2<>(this, teleportOutDescriptor);
    }

    public final a_2 ball;
    public final a_2 beam;
    public final a_2 cube;
    public final a_2 floor;

    {
        AssetDescriptor<Model> hatDescriptor = new AssetDescriptor<>("models/hat.g3db", Model.class);
        b(hatDescriptor);
        hat = new b_2<>(this, hatDescriptor);

        AssetDescriptor<Model> ballDescriptor = new AssetDescriptor<>("models/ball.g3db", Model.class);
        b(ballDescriptor);
        ball = new b_2<>(this, ballDescriptor);

        AssetDescriptor<Model> beamDescriptor = new AssetDescriptor<>("models/beam.g3db", Model.class);
        b(beamDescriptor);
        beam = new b_2<>(this, beamDescriptor);

        AssetDescriptor<Model> cubeDescriptor = new AssetDescriptor<>("models/cube.g3db", Model.class);
        b(cubeDescriptor);
        cube = new b_2<>(this, cubeDescriptor);

        AssetDescriptor<Model> floorDescriptor = new AssetDescriptor<>("models/floor.g3db", Model.class);
        b(floorDescriptor);
        floor = new b_2<>(this, floorDescriptor);

        AssetDescriptor<Model> starDescriptor = new AssetDescriptor<>("models/star.g3db", Model.class);
        b(starDescriptor);
        star = new b_2<>(this, starDescriptor);

        AssetDescriptor<Model> teleportDescriptor = new AssetDescriptor<>("models/teleport.g3db", Model.class);
        b(teleportDescriptor);
        teleport = new b_2<>(this, teleportDescriptor);
    }

    @Override
    public final void dispose() {
        super.dispose();

        for(ObjectMap.Entry entry : particleBatches.effects) {
            ParticleManager.EffectPool pool = (ParticleManager.EffectPool) entry.b;
            for (com.badlogic.gdx.graphics.g3d.particles.ParticleEffect effect : pool.activeEffects) pool.free(effect);
            pool.clear();
            ((com.badlogic.gdx.graphics.g3d.particles.ParticleEffect) entry.a).dispose();
        }
        for (SoundEffect effect : SoundEffect.values()) {
            effect.sound = null;
        }
    }

    private final a_2 star;
    public final a_2 teleport;

    static final c.g.g[] propertyDelegates = new c.g.g[]{
        (c.g.g) p.a(new n(p.a(Assets.class), "atlas", "getAtlas()Lcom/badlogic/gdx/graphics/g2d/TextureAtlas;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "font", "getFont()Lcom/badlogic/gdx/graphics/g2d/BitmapFont;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "stars", "getStars()Lcom/badlogic/gdx/graphics/g2d/ParticleEffect;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "magic", "getMagic()Lcom/badlogic/gdx/graphics/g3d/particles/ParticleEffect;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "teleportOut", "getTeleportOut()Lcom/badlogic/gdx/graphics/g3d/particles/ParticleEffect;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "hat", "getHat()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "ball", "getBall()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "beam", "getBeam()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "cube", "getCube()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "floor", "getFloor()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "star", "getStar()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (c.g.g) p.a(new n(p.a(Assets.class), "teleport", "getTeleport()Lcom/badlogic/gdx/graphics/g3d/Model;"))
    };

}
