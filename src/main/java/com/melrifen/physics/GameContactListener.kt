/*
 * Reacts to Box2D contacts in a physics scene. beginContact marks the scene started, ends the
 * level when the ball reaches a hat, and counts ricochets off other entities. preSolve disables
 * collision between the ball and a teleport and hides the ball. endContact then works out where
 * and how fast the ball reappears at the paired teleport and plays an exit effect there. Results
 * go into shared scene state (pendingDestroy, levelController, bodies) and into ball fields such
 * as teleportPos and teleportVelocity, not onto bodies directly, and each check accepts either
 * fixture order.
 */
package com.melrifen.physics

import com.melrifen.physics.actor.AreaZone
import com.melrifen.physics.actor.HatObject
import com.melrifen.physics.actor.PhysicsEntity
import com.melrifen.physics.actor.Teleport
import com.melrifen.physics.actor.TeleportBall
import com.melrifen.physics.game.GameApp
import com.melrifen.physics.game.SoundEffect
import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.physics.box2d.Contact
import com.badlogic.gdx.physics.box2d.ContactImpulse
import com.badlogic.gdx.physics.box2d.ContactListener
import com.badlogic.gdx.physics.box2d.Manifold
import ktx.math.minus
import ktx.math.plus
import ktx.math.times
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Holds no state of its own; every handler reads or writes the PhysicsScene passed in.
 */
class GameContactListener(private val game: PhysicsScene) : ContactListener {

    override fun beginContact(contact: Contact) {
        val dataA = contact.fixtureA.userData
        val dataB = contact.fixtureB.userData
        // zone is set only when one fixture's userData is an AreaZone and the other's is a
        // TeleportBall, in either order.
        val zone = when {
            dataA is AreaZone && dataB is TeleportBall -> dataA
            dataB is AreaZone && dataA is TeleportBall -> dataB
            else -> null
        }
        // contacts between the ball and an area zone are not handled here
        if (zone != null) {
            return
        }
        // This is set for every other contact, including hat hits and ricochets, before any of the
        // checks below.
        game.started = true
        val fixtureAData = contact.fixtureA.userData
        val fixtureBData = contact.fixtureB.userData
        // Hat detection uses fixture userData, while the ricochet branch below uses body userData.
        if (fixtureAData is TeleportBall && fixtureBData is HatObject) {
            val hat = fixtureBData
            // The ball's body is only queued here, because Box2D locks the world during callbacks
            // and bodies cannot be destroyed inside them.
            game.pendingDestroy.add(fixtureAData.body)
            game.levelController.finishLevel()
            // World.getBodies refills game.bodies with the world's current bodies, which is the
            // array endContact searches for a paired teleport.
            game.world.getBodies(game.bodies)
            SoundEffect.complete.play()
            hat.onHit(game.stage, game.tweenManager)
            // The effect is rotated by the negated hat angle in degrees, so a hat at 0.5 rad gives
            // about -28.6.
            game.particleSystem.spawnEffect(
                GameApp.assets.magic,
                hat.body.position
            ).rotateEmitter(0f, 0f, 1f, -hat.body.angle * MathUtils.radiansToDegrees)
        } else if (fixtureBData is TeleportBall && fixtureAData is HatObject) {
            // This mirrors the branch above with fixtures A and B swapped.
            val hat = fixtureAData
            game.pendingDestroy.add(fixtureBData.body)
            game.levelController.finishLevel()
            game.world.getBodies(game.bodies)
            SoundEffect.complete.play()
            hat.onHit(game.stage, game.tweenManager)
            game.particleSystem.spawnEffect(
                GameApp.assets.magic,
                hat.body.position
            ).rotateEmitter(0f, 0f, 1f, -hat.body.angle * MathUtils.radiansToDegrees)
        } else {
            val fixtureAObject = contact.fixtureA.body.userData
            val fixtureBObject = contact.fixtureB.body.userData
            if (fixtureAObject is PhysicsEntity && fixtureBObject is TeleportBall) {
                // This takes the square root of the ball's speed, divides it by 4 and caps it at
                // 1, so the value runs from 0 to 1. A speed of 4 gives 0.5, and any speed of 16 or
                // more gives 1.
                val speed =
                    min(sqrt(fixtureBObject.body.linearVelocity.len()) / 4, 1f)
                fixtureAObject.update(game, speed)

                // A contact counts as a ricochet only if the entity's body has at least one
                // non-sensor fixture; a body with only sensors, or with no fixtures, leaves the
                // count unchanged.
                if (fixtureAObject.body.fixtureList.any { !it.isSensor }) {
                    game.levelController.ricochets++
                    if (Gdx.app.logLevel >= Application.LOG_INFO) {
                        // the message is built but not written anywhere
                        "ricochet ${game.levelController.ricochets} $fixtureAObject"
                    }
                }
            } else if (fixtureBObject is PhysicsEntity && fixtureAObject is TeleportBall) {
                // This applies the same clamp as above, with the ball on fixture A.
                val speed =
                    min(sqrt(fixtureAObject.body.linearVelocity.len()) / 4, 1f)
                fixtureBObject.update(game, speed)

                if (fixtureBObject.body.fixtureList.any { !it.isSensor }) {
                    game.levelController.ricochets++
                    if (Gdx.app.logLevel >= Application.LOG_INFO) {
                        // the message is built but not written anywhere
                        "ricochet ${game.levelController.ricochets} $fixtureBObject"
                    }
                }
            }
        }
    }

    override fun preSolve(contact: Contact, oldManifold: Manifold) {
        val dataA = contact.fixtureA.userData
        val dataB = contact.fixtureB.userData
        val ball = when {
            dataA is TeleportBall && dataB is Teleport -> dataA
            dataB is TeleportBall && dataA is Teleport -> dataB
            else -> null
        }
        if (ball != null) {
            // Box2D re-enables contacts every step, so this runs again each step while the two
            // still touch, and the ball keeps passing through the teleport.
            contact.isEnabled = false
            ball.visible = false
        }
    }

    override fun endContact(contact: Contact) {
        val dataA = contact.fixtureA.userData
        val dataB = contact.fixtureB.userData
        if (dataA is TeleportBall && dataB is Teleport) {
            val ball = dataA
            // teleport1 is the teleport being left. Its pair is the first body in game.bodies
            // whose userData is a different Teleport, and if none is found nothing below runs.
            val teleport1 = dataB
            // move the ball's offset and velocity over to the paired teleport
            game.bodies
                .find { body -> body.userData != teleport1 && body.userData is Teleport }
                ?.let { found ->
                    val teleport2 = found.entity as Teleport
                    ball.setTeleports(teleport1, teleport2)

                    // Angle between the two teleports: with teleport1 at 0 and teleport2 at PI/2
                    // this is PI/2, so an offset of (1, 0) from teleport1 becomes (0, 1), and with
                    // teleport2 at (5, 5) teleportPos is (5, 6).
                    ball.teleportAngle =
                        teleport2.body.angle - teleport1.body.angle
                    ball.teleportPos.set(
                        (ball.body.position - teleport1.body.position)
                            .rotateRad(ball.teleportAngle) + teleport2.body.position
                    )

                    // The velocity is rotated by the same angle and multiplied twice by the
                    // density of the ball's first fixture; with a density of 1 only its direction
                    // changes.
                    ball.teleportVelocity.set(
                        ball.body.linearVelocity
                            .rotateRad(ball.teleportAngle) *
                            ball.body.fixtureList[0].density *
                            ball.body.fixtureList[0].density
                    )

                    // The velocity angle is in degrees. Moving at 0 degrees with a teleportAngle
                    // of PI/2 gives (90 - 0 - 90 + 720) % 360 = 0. Kotlin's % keeps the dividend's
                    // sign, so the added 720 keeps the result non-negative while the two
                    // subtracted angles total under 810 degrees.
                    val effectRotation =
                        (90f - ball.body.linearVelocity.angle() - ball.teleportAngle * MathUtils.radiansToDegrees + 720f) % 360f
                    game.particleSystem.spawnEffect(
                        GameApp.assets.teleportOut,
                        ball.teleportPos
                    ).rotateEmitter(0f, 0f, 1f, effectRotation)
                }
            return
        }

        // This mirrors the block above with the ball on fixture B.
        if (dataB is TeleportBall && dataA is Teleport) {
            val ball = dataB
            val teleport1 = dataA
            // move the ball's offset and velocity over to the paired teleport
            game.bodies
                .find { body -> body.userData != teleport1 && body.userData is Teleport }
                ?.let { found ->
                    val teleport2 = found.entity as Teleport
                    ball.setTeleports(teleport1, teleport2)

                    ball.teleportAngle =
                        teleport2.body.angle - teleport1.body.angle
                    ball.teleportPos.set(
                        (ball.body.position - teleport1.body.position)
                            .rotateRad(ball.teleportAngle) + teleport2.body.position
                    )

                    ball.teleportVelocity.set(
                        ball.body.linearVelocity
                            .rotateRad(ball.teleportAngle) *
                            ball.body.fixtureList[0].density *
                            ball.body.fixtureList[0].density
                    )

                    val effectRotation =
                        (90f - ball.body.linearVelocity.angle() - ball.teleportAngle * MathUtils.radiansToDegrees + 720f) % 360f
                    game.particleSystem.spawnEffect(
                        GameApp.assets.teleportOut,
                        ball.teleportPos
                    ).rotateEmitter(0f, 0f, 1f, effectRotation)
                }
            return
        }
    }

    /**
     * Left empty, so nothing is done with the impulse after solving.
     */
    override fun postSolve(contact: Contact, impulse: ContactImpulse) {}
}
