/*
 * Builds a Box2D weld joint that fixes bodyB to bodyA in their present pose, without using anchorA
 * or anchorB.
 */
package com.melrifen.physics.joint

import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.joints.WeldJoint
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef

/**
 * Creates a weld joint between two bodies.
 */
internal
class WeldJointFactory() : BodyJoint() {
    override fun createJoint(bodyA: Body, bodyB: Body): Joint {
        WeldJointDef()
            .also { jointDef ->
                jointDef.bodyA = bodyA
                jointDef.bodyB = bodyB
                jointDef.referenceAngle = (bodyB.angle - bodyA.angle)
                jointDef.collideConnected = true
                // bodyB's origin in bodyA's frame, paired with the default zero localAnchorB, so
                // both anchors start at the same world point.
                jointDef.localAnchorA.set(bodyA.getLocalPoint(bodyB.position))
                return bodyA.world.createJoint(jointDef) as WeldJoint
            }
    }
}
