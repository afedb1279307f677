/*
 * Gives the game a kinematic box-shaped block drawn with the shared cube model. updateModel makes
 * the 3D model follow the physics body each frame, and update plays the wood hit sound.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.game.SoundEffect;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;

public final class Cube extends PhysicsEntity {
    private Cube(
            float x,
            float y,
            float angle,
            float width,
            float height) {
        super(
                x,
                y,
                angle,
                width,
                height,
                BodyDef.BodyType.KinematicBody,
                false,
                false,
                null,
                0,
                new ModelInstance((Model) GameApp.assets.cube.getAsset()),
                960
        );
    }
    
    /**
     * The matrix is built as translate, then rotate about z by the body angle in degrees, then
     * scale. Because of that order, a vertex is scaled first, so width and height stretch the
     * model along the body's own axes, and the depth is fixed at 6.
     */
    @Override
    public final void updateModel(ModelInstance modelInstance, float delta) {
        modelInstance.transform
                .setToTranslation(getBody().getPosition().x, getBody().getPosition().y, 0)
                .rotate(0, 0, 1, getBody().getAngle() * MathUtils.radDeg)
                .scale(width, height, 6);
    }
    
    @Override
    public final void update(PhysicsScene game, float delta) {
        SoundEffect.play(SoundEffect.hit_wood, delta, 0, 2);
    }
    
    /**
     * The default block is 10 wide and 6 high at the origin.
     */
    public Cube() {
        this(0, 0, 0, 10, 6);
    }
}
