/*
 * Loads the game's assets through one AssetManager subclass whose instance initializer blocks run
 * in source order during construction. They queue sound, atlas, font, 2D and 3D particle and model
 * loads, and wrap each descriptor in a ManagedAsset handle kept in a field. Construction only
 * queues; the handles resolve after the manager's usual update or finishLoading calls complete the
 * loads. A ParticleManager built here supplies the batches that the 3D particle effects load
 * against, so its block must run before theirs. Disposal unloads the managed assets, then frees
 * and disposes pooled effects and drops the sound handles.
 */
package com.melrifen.physics.game;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;
import ktx.assets.Asset;
import ktx.assets.ManagedAsset;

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
        // A debug-level logger makes the manager report each queued and finished load.
        setLogger(new com.badlogic.gdx.utils.Logger("Assets", com.badlogic.gdx.utils.Logger.DEBUG));
        // Each SoundEffect constant maps to a file named after it, so swoosh loads
        // sounds/swoosh.mp3, and its handle is stored on the enum constant itself, which every
        // Assets instance shares.
        for (SoundEffect effect : SoundEffect.values()) {
            final String path = "sounds/"+effect.name()+".mp3";
            final AssetDescriptor<com.badlogic.gdx.audio.Sound> descriptor = new AssetDescriptor<> (path, com.badlogic.gdx.audio.Sound.class);
            // load only queues the sound; no file is read at this point.
            load(descriptor);
            effect.sound = new ManagedAsset<>(this, descriptor);
        }
    }

    // general UI assets

    private final String atlasPath = "packs/ui.atlas";
    public final Asset atlas;
    public final Asset font;

    /**
     * The font parameters name the UI atlas path, so the font's glyph regions come from that
     * atlas.
     */
    private final com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter fontLoaderParams = new com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter();

    {
        fontLoaderParams.atlasName = atlasPath;

        // The atlas is queued before the font and the stars effect, both of which name the same
        // path as their region source.
        AssetDescriptor<TextureAtlas> atlasDescriptor = new AssetDescriptor<>(atlasPath, TextureAtlas.class);
        load(atlasDescriptor);
        atlas = new ManagedAsset<>(this, atlasDescriptor);

        AssetDescriptor<BitmapFont> fontDescriptor =
                new AssetDescriptor<>(
                        "fonts/ui.fnt",
                        BitmapFont.class,
                        fontLoaderParams
                );

        load(fontDescriptor);
        font = new ManagedAsset<>(this, fontDescriptor);
    }

    // particles

    public final Asset stars;

    private final com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter starsLoaderParams;
    private final ParticleEffectLoader.ParticleEffectLoadParameter magicLoaderParams;

    {
        starsLoaderParams = new com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter();
        // The 2D stars effect takes its particle images from the UI atlas too.
        starsLoaderParams.atlasFile = atlasPath;

        AssetDescriptor<ParticleEffect> starsDescriptor = new AssetDescriptor<>("particles/stars.p", ParticleEffect.class, starsLoaderParams);

        load(starsDescriptor);
        stars = new ManagedAsset<>(this, starsDescriptor);
    }

    // particle batches
    public final ParticleManager particleBatches;

    {
        // There are two batches: a point-sprite batch, and a screen-aligned billboard batch with
        // capacity 100, no GPU mode and additive blending using source alpha with factor one.
        final Array<ParticleBatch<?>> batches = new Array<>(new ParticleBatch<?>[]{
                new PointSpriteParticleBatch(),
                new BillboardParticleBatch(
                        ParticleShader.AlignMode.Screen, false, 100,
                        new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE), null
                )
        });
        // The ParticleManager keeps this list as its batches, which the 3D effect loader below
        // binds to, and its effects map is walked in dispose.
        particleBatches = new ParticleManager(batches);
    }

    public final Asset hat;

    private final Asset magic;

    /**
     * Returns the loaded 3D effect behind the handle, cast to the g3d particle type it was queued
     * as.
     */
    public final com.badlogic.gdx.graphics.g3d.particles.ParticleEffect getMagic() {
        return (com.badlogic.gdx.graphics.g3d.particles.ParticleEffect) magic.getAsset();
    }

    private final Asset teleportOut;

    public final com.badlogic.gdx.graphics.g3d.particles.ParticleEffect getTeleportOut() {
        return (com.badlogic.gdx.graphics.g3d.particles.ParticleEffect) teleportOut.getAsset();
    }

    {
        // Built from the manager's batches so the loaded 3D effects render through them; this
        // depends on particleBatches already being assigned by the earlier block.
        magicLoaderParams = new ParticleEffectLoader.ParticleEffectLoadParameter(particleBatches.batches);

        AssetDescriptor<com.badlogic.gdx.graphics.g3d.particles.ParticleEffect> magicDescriptor = new AssetDescriptor<> ("particles/confetti-pointsprite.pfx", com.badlogic.gdx.graphics.g3d.particles.ParticleEffect.class, magicLoaderParams);
        load(magicDescriptor);
        this.magic = new ManagedAsset<>(this, magicDescriptor);

        // Reuses the same load parameters, so both 3D effects share one set of batches.
        AssetDescriptor<com.badlogic.gdx.graphics.g3d.particles.ParticleEffect> teleportOutDescriptor = new AssetDescriptor<> ("particles/teleport-out.pfx", com.badlogic.gdx.graphics.g3d.particles.ParticleEffect.class, magicLoaderParams);
        load(teleportOutDescriptor);
        this.teleportOut = new ManagedAsset<>(this, teleportOutDescriptor);
    }

    public final Asset ball;
    public final Asset beam;
    public final Asset cube;
    public final Asset floor;

    {
        // Each model is queued with default loader settings and its handle stored in the matching
        // field, including star and teleport, which are declared further down.
        AssetDescriptor<Model> hatDescriptor = new AssetDescriptor<>("models/hat.g3db", Model.class);
        load(hatDescriptor);
        hat = new ManagedAsset<>(this, hatDescriptor);

        AssetDescriptor<Model> ballDescriptor = new AssetDescriptor<>("models/ball.g3db", Model.class);
        load(ballDescriptor);
        ball = new ManagedAsset<>(this, ballDescriptor);

        AssetDescriptor<Model> beamDescriptor = new AssetDescriptor<>("models/beam.g3db", Model.class);
        load(beamDescriptor);
        beam = new ManagedAsset<>(this, beamDescriptor);

        AssetDescriptor<Model> cubeDescriptor = new AssetDescriptor<>("models/cube.g3db", Model.class);
        load(cubeDescriptor);
        cube = new ManagedAsset<>(this, cubeDescriptor);

        AssetDescriptor<Model> floorDescriptor = new AssetDescriptor<>("models/floor.g3db", Model.class);
        load(floorDescriptor);
        floor = new ManagedAsset<>(this, floorDescriptor);

        AssetDescriptor<Model> starDescriptor = new AssetDescriptor<>("models/star.g3db", Model.class);
        load(starDescriptor);
        star = new ManagedAsset<>(this, starDescriptor);

        AssetDescriptor<Model> teleportDescriptor = new AssetDescriptor<>("models/teleport.g3db", Model.class);
        load(teleportDescriptor);
        teleport = new ManagedAsset<>(this, teleportDescriptor);
    }

    /**
     * First unloads everything the manager holds, then walks each effect key in the
     * ParticleManager's map: active effects go back to its pool, the pool is cleared, and the key
     * effect is disposed.
     */
    @Override
    public final void dispose() {
        super.dispose();

        for(ObjectMap.Entry entry : particleBatches.effects) {
            ParticleManager.EffectPool pool = (ParticleManager.EffectPool) entry.value;
            for (com.badlogic.gdx.graphics.g3d.particles.ParticleEffect effect : pool.activeEffects) pool.free(effect);
            pool.clear();
            ((com.badlogic.gdx.graphics.g3d.particles.ParticleEffect) entry.key).dispose();
        }
        // Clearing the enum's handles stops sound constants from pointing into a disposed manager.
        for (SoundEffect effect : SoundEffect.values()) {
            effect.sound = null;
        }
    }

    private final Asset star;
    public final Asset teleport;

    /**
     * Kotlin property references, one per delegated asset property, each naming its getter and
     * return type.
     */
    static final KProperty1[] propertyDelegates = new KProperty1[]{
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "atlas", "getAtlas()Lcom/badlogic/gdx/graphics/g2d/TextureAtlas;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "font", "getFont()Lcom/badlogic/gdx/graphics/g2d/BitmapFont;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "stars", "getStars()Lcom/badlogic/gdx/graphics/g2d/ParticleEffect;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "magic", "getMagic()Lcom/badlogic/gdx/graphics/g3d/particles/ParticleEffect;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "teleportOut", "getTeleportOut()Lcom/badlogic/gdx/graphics/g3d/particles/ParticleEffect;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "hat", "getHat()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "ball", "getBall()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "beam", "getBeam()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "cube", "getCube()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "floor", "getFloor()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "star", "getStar()Lcom/badlogic/gdx/graphics/g3d/Model;")),
        (KProperty1) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Assets.class), "teleport", "getTeleport()Lcom/badlogic/gdx/graphics/g3d/Model;"))
    };

}
