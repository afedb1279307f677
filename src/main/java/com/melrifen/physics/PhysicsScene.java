/*
 * Builds a Box2D world with downward gravity, a perspective camera, lighting, the tool set, the UI
 * stage and the level controller, then loads the starting level. Each onUpdate steps the world
 * unless paused, advances the level timers and destroys the bodies queued for removal. It then
 * draws in layers: 3D models and particle effects through the model batch, then 2D sprites,
 * fireworks and trajectories, an optional physics debug overlay, and the UI stage last. Tool
 * changes go through setTool, so the old tool is exited before the new one is entered.
 */
package com.melrifen.physics;

import com.melrifen.physics.actor.PhysicsEntity;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.tool.BaseTool;
import com.melrifen.physics.tool.ToolSet;
import com.melrifen.physics.ui.GameStage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.environment.DirectionalLight;
import com.badlogic.gdx.graphics.g3d.particles.batches.BufferedParticleBatch;
import com.badlogic.gdx.graphics.g3d.particles.batches.ParticleBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import aurelienribon.tweenengine.TweenManager;

/**
 * The game screen: a Box2D world stepped, drawn and played through the current tool.
 */
public final class PhysicsScene extends BaseScreen {
    public final World world;
    /**
     * Refilled from the world at the start of each frame's drawing; ordered, with an initial
     * capacity of 16.
     */
    public final Array<Body> bodies = new Array<>(true, 16, Body.class);
    /**
     * Bodies queued here are destroyed in onUpdate only after the world step, never while the step
     * is running.
     */
    public final Array<Body> pendingDestroy = new Array<>(true, 16, Body.class);
    public final Body groundBody;
    public final PerspectiveCamera camera;
    public final ToolSet tools;
    public BaseTool currentTool;
    public final GameStage stage;
    public final LevelController levelController;
    public final ParticleManager particleSystem;
    public final ParticleEffectManager fireworks;
    public final TweenManager tweenManager = new TweenManager();
    /** Trajectory of the throw being aimed */
    public final TrajectoryRenderer aimTrajectory = new TrajectoryRenderer();
    /** Trajectory of the last throw */
    public final TrajectoryRenderer lastTrajectory = new TrajectoryRenderer();
    public Box2DDebugRenderer debugRenderer;
    public boolean paused;
    public boolean started;

    private final PhysicsStepper stepper = new PhysicsStepper();
    private final SpriteBatch batch = new SpriteBatch();
    private final ModelBatch modelBatch = new ModelBatch();
    private final Environment environment = new Environment();

    public PhysicsScene() {
        // Gravity points down the y axis at 9.81; true lets resting bodies sleep.
        world = new World(new com.badlogic.gdx.math.Vector2(0, -9.81f), true);
        world.setContactListener(new GameContactListener(this));
        // Default BodyDef, so a static body at the origin with no fixtures.
        groundBody = world.createBody(new BodyDef());
        // 67-degree vertical field of view; sitting 15 units out on z with near 1 and far 100, it
        // sees from z = 14 back to z = -85.
        camera = new PerspectiveCamera(67, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(0, 0, 15);
        camera.lookAt(0, 0, 0);
        camera.near = 1;
        camera.far = 100;
        environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.6f, 0.6f, 0.6f, 1f));
        environment.add(new DirectionalLight().set(0.8f, 0.8f, 0.8f, -1f, -0.8f, -0.2f));

        particleSystem = GameApp.assets.particleBatches;
        fireworks = new ParticleEffectManager((ParticleEffect) GameApp.assets.stars.getAsset(), 0, 0, 7);
        tools = new ToolSet(this);
        // Must be set before setTool below, which calls onExit on the current tool and would
        // otherwise hit null; pressTool is therefore exited and then entered again.
        currentTool = tools.pressTool;
        stage = new GameStage(this);
        levelController = new LevelController(this, null, 2);
        // The stage receives all input, and catching BACK keeps the system from handling that key
        // itself.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        setTool(tools.pressTool);
        // Runs last, once the tools, stage and camera it may use already exist.
        levelController.loadLevel(levelController.level);
    }

    /** Leaves the current tool and hands input to the given one */
    public final void setTool(BaseTool tool) {
        // The old tool exits before the new one enters, so the two never both hold input.
        currentTool.onExit();
        currentTool = tool;
        tool.onEnter();
    }

    /** Loads the current level again */
    public final void restart() {
        LevelController.reloadLevel(levelController, levelController.level, 0);
    }

    public final void resetTimers() {
        // Only playTime is zeroed here; elapsed is left to whatever reloading the level does.
        levelController.playTime = 0;
        restart();
    }

    @Override
    public void onResize(int width, int height) {
        // true recentres the UI camera on the new size, while the 3D camera's viewport follows the
        // window in pixels.
        stage.getViewport().update(width, height, true);
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        camera.update();
    }

    @Override
    public void onUpdate(float delta) {
        // While paused the world and timers stand still, but the scene is still drawn every frame.
        if (!paused) {
            stepper.step(world, delta);
            levelController.elapsed += delta;
            levelController.playTime += delta;
        }
        // World.getBodies clears the array before filling it, so bodies holds exactly the world's
        // current bodies.
        world.getBodies(bodies);
        for (Body body : pendingDestroy) {
            // A body is destroyed only if it is still in the world, so a body queued twice is
            // destroyed once.
            if (bodies.removeValue(body, true)) world.destroyBody(body);
        }
        pendingDestroy.clear();

        Gdx.gl.glClearColor(Color.SKY.r, Color.SKY.g, Color.SKY.b, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        camera.update();

        modelBatch.begin(camera);
        for (Body body : bodies) {
            // Bodies whose user data is not a PhysicsEntity are skipped.
            PhysicsEntity entity = body.getUserData() instanceof PhysicsEntity ? (PhysicsEntity) body.getUserData() : null;
            if (entity != null && entity.modelInstance != null && entity.visible) {
                entity.updateModel(entity.modelInstance, delta);
                modelBatch.render(entity.modelInstance, environment);
            }
        }
        for (ParticleBatch<?> particleBatch : particleSystem.batches) {
            ((BufferedParticleBatch<?>) particleBatch).setCamera(camera);
            particleBatch.begin();
        }
        for (ParticleManager.EffectPool pool : particleSystem.effects.values()) {
            // Walks backwards so removeIndex does not shift an unvisited effect into the slot just
            // handled: with three effects, removing index 2 leaves 0 and 1 untouched.
            for (int i = pool.activeEffects.size - 1; i >= 0; i--) {
                com.badlogic.gdx.graphics.g3d.particles.ParticleEffect effect = pool.activeEffects.get(i);
                effect.update(delta);
                if (effect.isComplete()) {
                    pool.activeEffects.removeIndex(i);
                    pool.free(effect);
                }
            }
        }
        // Effects are drawn into batches already begun above, and the batches end before the model
        // batch renders the particle system, still inside its begin and end.
        particleSystem.drawEffects();
        particleSystem.endBatches();
        modelBatch.render(particleSystem);
        modelBatch.end();

        // Sprites use the 3D camera's matrix, so they sit in the same world units as the bodies
        // and models.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (Body body : bodies) {
            if (body.getUserData() instanceof PhysicsEntity) ((PhysicsEntity) body.getUserData()).draw(batch, delta);
        }
        fireworks.render(batch, delta);
        // The aim path is drawn after the last throw's path, so it ends up on top.
        lastTrajectory.draw(batch);
        aimTrajectory.draw(batch);
        batch.end();
        if (debugRenderer != null) debugRenderer.render(world, camera.combined);

        // Tweens and the UI update after the world is drawn, so the stage is painted over
        // everything.
        tweenManager.update(delta);
        stage.act(delta);
        stage.draw();
    }
}
