/*
 * Builds a Box2D revolute joint pinning anchorA on bodyA to anchorB on bodyB, keeping their
 * current relative angle as the reference and letting the joined bodies collide.
 */
package com.melrifen.physics.joint

import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef

/** Creates a revolute joint between two bodies. */
internal
class RevoluteJointFactory(
    private val speed: Float = 0F,
    private val torque: Float = 0F
) : BodyJoint() {
    override fun createJoint(bodyA: Body, bodyB: Body): Joint {
        RevoluteJointDef()
            .also { jointDef ->
                jointDef.bodyA = bodyA
                jointDef.bodyB = bodyB
                jointDef.referenceAngle = (bodyB.angle - bodyA.angle)
                jointDef.collideConnected = true
                jointDef.localAnchorA.set(anchorA)
                jointDef.localAnchorB.set(anchorB)
                // The motor runs only for a positive torque, so the default 0 gives a free hinge
                // whatever speed is; speed 2 with torque 10 drives at 2 rad/s up to torque 10.
                if (torque > 0F) {
                    jointDef.enableMotor = true
                    jointDef.motorSpeed = speed
                    jointDef.maxMotorTorque = torque
                }
                return bodyA.world.createJoint(jointDef) as RevoluteJoint
            }
    }
}
