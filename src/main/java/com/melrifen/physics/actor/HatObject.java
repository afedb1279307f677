/*
 * A kinematic hat entity, moved by code rather than by forces, with a single box fixture and a
 * stage flash that plays when it is hit.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.tween.ColorSerializer;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Stage;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

/**
 * The magic hat: a ball entering its sensor finishes the level
 */
public final class HatObject extends PhysicsEntity {
    private HatObject(float x, float y, float angle, float width, float height) {
        super(x, y, angle, width, height, BodyDef.BodyType.KinematicBody, false, true, null, 0,
                new ModelInstance((Model) GameApp.assets.hat.getAsset()), 768);
    }

    @Override
    public final void createFixtures() {
        // The only fixture is one box shape with the entity's own width and height.
        PhysicsEntity.addFixture(this, PhysicsEntity.boxShape(this, width, height, 0, 0, 0, 28, null), 0, true, this, 0, 18, null);
    }

    /** Flashes the stage when the ball lands in the hat */
    public final void onHit(Stage stage, TweenManager tweenManager) {
        // Tints the stage root toward (1, 0.85, 0.3) over 0.25 s, then yoyos back once with no
        // delay, so the flash lasts 0.5 s and ends on the starting colour. It only advances while
        // tweenManager is updated.
        Tween.to(stage.getRoot().getColor(), ColorSerializer.getRgbType(), 0.25f)
                .target(1f, 0.85f, 0.3f)
                .repeatYoyo(1, 0f)
                .start(tweenManager);
    }

    public HatObject() {
        this(0, 0, 0, 2, 1.5f);
    }
}
