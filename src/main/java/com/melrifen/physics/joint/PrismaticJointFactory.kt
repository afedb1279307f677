/*
 * Builds a Box2D prismatic joint that lets bodyB slide relative to bodyA along axis, given in
 * bodyA's local frame and defaulting to x (1,0).
 */
package com.melrifen.physics.joint

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef
import ktx.math.vec2

/** Creates a prismatic joint between two bodies. */
internal
class PrismaticJointFactory(
    private var axis: Vector2 = vec2(1F, 0F)
) : BodyJoint() {
    override fun createJoint(bodyA: Body, bodyB: Body): Joint {
        PrismaticJointDef()
            .also { jointDef ->
                jointDef.bodyA = bodyA
                jointDef.bodyB = bodyB
                jointDef.localAxisA.set(axis)
                jointDef.localAnchorA.set(anchorA)
                jointDef.localAnchorB.set(anchorB)
                // Locks the present relative rotation, e.g. bodyA at 0.5 rad and bodyB at 1.2 rad
                // store 0.7; collideConnected keeps the library default.
                jointDef.referenceAngle = (bodyB.angle - bodyA.angle)
                return bodyA.world.createJoint(jointDef) as PrismaticJoint
            }
    }
}
