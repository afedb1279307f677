/*
 * Builds a Box2D rope joint whose maximum length is the current distance between the anchors, so
 * the bodies may move closer but never farther apart than when joined.
 */
package com.melrifen.physics.joint

import com.melrifen.physics.actor.PhysicsEntity
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.joints.RopeJoint
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef

/** Creates a rope joint between two bodies. */
internal
class RopeJointFactory() : BodyJoint() {
    override fun createJoint(bodyA: Body, bodyB: Body): Joint {
        RopeJointDef()
            .also { jointDef ->
                jointDef.localAnchorA.set(0F, 0F)
                jointDef.localAnchorB.set(0F, 0F)
                jointDef.bodyA = bodyA
                jointDef.bodyB = bodyB
                // Uses the shared scratch1 vector with world points: anchors 2 units apart give
                // maxLength 2, while the local anchors are set from anchorA and anchorB below.
                jointDef.maxLength = PhysicsEntity.scratch1
                    .set(bodyA.getWorldPoint(anchorA))
                    .dst(bodyB.getWorldPoint(anchorB))
                jointDef.collideConnected = true
                jointDef.localAnchorA.set(anchorA)
                jointDef.localAnchorB.set(anchorB)
                return bodyA.world.createJoint(jointDef) as RopeJoint
            }
    }
}
