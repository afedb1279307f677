/*
 * Defines a teleport entity drawn with a spinning 3D model. It adds an edge fixture across its
 * width on top of the base fixtures, and update plays the swoosh sound.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.game.SoundEffect;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.MathUtils;

public final class Teleport extends PhysicsEntity {
    private transient float whirl;
    
    private Teleport(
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
                null,
                false,
                true,
                null,
                0,
                new ModelInstance((Model) GameApp.assets.teleport.getAsset()),
                864
        );
    }
    
    @Override
    public final float yScale(float factor) {
        return 1;
    }
    
    @Override
    public final void createFixtures() {
        super.createFixtures();
        // Runs after super.createFixtures, so both sets of fixtures exist; the edge spans -width/2
        // to width/2 along the local x axis, -2 to 2 for the default width 4.
        PhysicsEntity.addFixture(this, makeEdge(-width / 2, 0, width / 2, 0), 0, false, this, 0, 22, null);
    }
    
    @Override
    public final void update(PhysicsScene game, float delta) {
        SoundEffect.play(SoundEffect.swoosh, 0, 0, 3);
    }
    
    @Override
    public final void updateModel(ModelInstance modelInstance, float delta) {
        // whirl accumulates seconds, and the last rotate turns the model 100 degrees per second
        // about its y axis. Being last, it acts on the unscaled model before width, height and the
        // depth width/2 are applied.
        whirl += delta;
        
        modelInstance.transform
                .setToTranslation(getBody().getPosition().x, getBody().getPosition().y, 0)
                .rotate(0, 0, 1, getBody().getAngle() * MathUtils.radDeg)
                .scale(width, height, width / 2)
                .rotate(0, 1, 0, whirl * 100);
    }

    public Teleport() {
        this(0, 0, 0, 4, 0.5f);
    }
}
