/*
 * Plain physics entity with no model, whose body type, size and two flags come from the caller;
 * the no-argument form gives a zero-sized kinematic body at the origin.
 */
package com.melrifen.physics.actor;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Entity whose body type defaults to a kinematic body
 */
public class FreeBody extends PhysicsEntity {
    public FreeBody(float x, float y, float angle, float width, float height, BodyDef.BodyType type, boolean nested, boolean sensor) {
        super(x, y, angle, width, height, type, nested, sensor, null, 0, null, 1792);
    }
    
    public FreeBody() {
        this(0, 0, 0, 0, 0, BodyDef.BodyType.KinematicBody, false, false);
    }
}
