package com.melrifen.physics

import com.melrifen.physics.actor.PhysicsEntity
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.Fixture
import com.badlogic.gdx.physics.box2d.Joint
import com.badlogic.gdx.physics.box2d.QueryCallback
import com.badlogic.gdx.physics.box2d.RayCastCallback
import com.badlogic.gdx.physics.box2d.World
import kotlin.jvm.internal.Ref

/** Creates the body and fixtures of [obj] in this world. */
fun World.addObject(obj: PhysicsEntity) {
    obj.createBody(this)
}

fun getUserData(body: Body): Any? = body.userData

fun getObject(body: Body): PhysicsEntity = body.userData as PhysicsEntity

val Body.entity: PhysicsEntity
    get() = getObject(this)

fun getJointData(joint: Joint): Any? = joint.userData

/** Fixture under [pos], within [radius] of it when no fixture contains the point. */
fun findFixtureAt(world: World, pos: Vector2, radius: Float): Fixture? {
    var near: Fixture? = null
    var found: Fixture? = null
    world.QueryAABB({ fixture ->
        if (near == null) near = fixture
        if (fixture.testPoint(pos)) found = fixture
        found == null
    }, pos.x - radius, pos.y - radius, pos.x + radius, pos.y + radius)
    return found ?: near
}

/** Sets [hit] when a fixture of [body] contains [pos]. */
class BodyFixtureQuery(private val body: Body, private val pos: Vector2, private val hit: Ref.BooleanRef) : QueryCallback {
    override fun reportFixture(fixture: Fixture): Boolean {
        if (fixture.body == body && fixture.testPoint(pos)) hit.element = true
        return !hit.element
    }
}

/** Keeps in [point] the closest point where the ray meets [body]. */
class BodyRayCallback(private val body: Body, private val point: Ref.ObjectRef<Vector2>) : RayCastCallback {
    override fun reportRayFixture(fixture: Fixture, point: Vector2, normal: Vector2, fraction: Float): Float {
        if (fixture.body != body) return -1f
        this.point.element = Vector2(point)
        return fraction
    }
}
