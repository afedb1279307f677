/*
 * A kinematic platform entity built on the shared cube model, 4 by 1 in size when made through the
 * public constructor.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.game.SoundEffect;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Solid platform tile
 */
public final class TileObject extends PhysicsEntity {
    private TileObject(float x, float y, float angle, float width, float height) {
        super(x, y, angle, width, height, BodyDef.BodyType.KinematicBody, false, false, null, 0,
                new ModelInstance((Model) GameApp.assets.cube.getAsset()), 768);
    }

    @Override
    public final void update(PhysicsScene game, float delta) {
        // Flag 2 resets only the pitch, to 1, so the volume is the frame delta, about 0.017 at 60
        // fps, on every update.
        SoundEffect.play(SoundEffect.hit, delta, 0, 2);
    }

    public TileObject() {
        this(0, 0, 0, 4, 1);
    }
}
