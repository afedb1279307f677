/*
 * Builds a Box2D wheel joint from anchorA on bodyA to anchorB on bodyB, keeping the definition's
 * default axis, spring and motor settings, and letting the joined bodies collide.
 */
package com.melrifen.physics.joint

import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.joints.WheelJoint
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef

/** Creates a wheel joint between two bodies. */
internal
class WheelJointFactory() : BodyJoint() {
    override fun createJoint(bodyA: Body, bodyB: Body): Joint {
        WheelJointDef()
            .also { jointDef ->
                jointDef.bodyA = bodyA
                jointDef.bodyB = bodyB
                jointDef.collideConnected = true
                jointDef.localAnchorA.set(anchorA)
                jointDef.localAnchorB.set(anchorB)
                return bodyA.world.createJoint(jointDef) as WheelJoint
            }
    }
}
