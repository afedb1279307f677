/*
 * Builds a Box2D wheel joint with a settable axis in bodyA's frame (default x), a damping ratio
 * (default 0.7) and an optional motor; collideConnected keeps the library default.
 */
package com.melrifen.physics.joint

import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.joints.WheelJoint
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef
import ktx.math.vec2

/** Creates a wheel spring joint between two bodies. */
internal
class WheelSpringJointFactory(
    private var axis: Vector2 = vec2(1F, 0F),
    private var torque: Float = 0F,
    private var speed: Float = 0F,
    private var damping: Float = 0.7F
) : BodyJoint() {
    override fun createJoint(bodyA: Body, bodyB: Body): Joint {
        WheelJointDef()
            .also { jointDef ->
                jointDef.bodyA = bodyA
                jointDef.bodyB = bodyB
                jointDef.localAxisA.set(axis)
                jointDef.localAnchorA.set(anchorA)
                jointDef.localAnchorB.set(anchorB)
                // Only the enable flag depends on this test; torque and speed are written in every
                // case, so speed 3 with torque 0 enables a motor with zero maximum torque.
                if (speed != 0F || torque != 0F)
                    jointDef.enableMotor = true
                jointDef.maxMotorTorque = torque
                jointDef.motorSpeed = speed
                jointDef.dampingRatio = damping
                return bodyA.world.createJoint(jointDef) as WheelJoint
            }
    }
}
