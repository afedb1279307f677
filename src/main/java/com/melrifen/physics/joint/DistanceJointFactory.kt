/*
 * Builds a Box2D distance joint whose length is the current world distance between anchorA on
 * bodyA and anchorB on bodyB, so the bodies keep their present spacing and can still collide.
 */
package com.melrifen.physics.joint

import com.melrifen.physics.actor.PhysicsEntity
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef

/** Creates a distance joint between two bodies. */
internal
class DistanceJointFactory() : BodyJoint() {
    override fun createJoint(bodyA: Body, bodyB: Body): Joint {
        DistanceJointDef()
            .also { jointDef ->
                jointDef.bodyA = bodyA
                jointDef.bodyB = bodyB
                // Computed in the shared scratch1 vector: anchors at world (0,0) and (3,4) give
                // length 5.
                jointDef.length = PhysicsEntity.scratch1
                    .set(jointDef.bodyA.getWorldPoint(anchorA))
                    .dst(jointDef.bodyB.getWorldPoint(anchorB))
                jointDef.collideConnected = true
                jointDef.localAnchorA.set(anchorA)
                jointDef.localAnchorB.set(anchorB)
                return bodyA.world.createJoint(jointDef) as DistanceJoint
            }
    }
}
