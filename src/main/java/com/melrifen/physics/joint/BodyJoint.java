/*
 * Represents a joint between two bodies as a PhysicsEntity: createFixtures is final and does
 * nothing, and each subclass builds the Box2D Joint itself in createJoint from the two bodies it
 * is given. Every constructor path ends in the private one with empty labels and anchors at the
 * origin, so other labels or anchors have to be assigned to the fields afterwards.
 */
package com.melrifen.physics.joint;

import com.melrifen.physics.actor.PhysicsEntity;
import ktx.math.Vector2Kt;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

public abstract class BodyJoint extends PhysicsEntity {

    public String labelA;
    public String labelB;
    Vector2 anchorA;
    Vector2 anchorB;

    private BodyJoint(String labelA, String labelB, Vector2 anchorA, Vector2 anchorB) {
        super(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, true, null, 0.0f, null, 1888);

        this.labelA = labelA;
        this.labelB = labelB;
        this.anchorA = anchorA;
        this.anchorB = anchorB;
    }

    // Ignores its arguments and always uses the default values.
    public BodyJoint(String labelA, String labelB, Vector2 anchorA, Vector2 anchorB, int flags) {
        this("", "", Vector2Kt.vec2(0.0f, 0.0f), Vector2Kt.vec2(0.0f, 0.0f));
    }

    @Override
    public final void createFixtures() {
    }

    public BodyJoint() {
        this(null, null, null, null, 15);
    }

    public abstract Joint createJoint(Body bodyA, Body bodyB);
}
