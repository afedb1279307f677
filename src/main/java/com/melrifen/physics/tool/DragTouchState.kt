/*
 * Handles a body selected by a touch: entering pauses the scene and either rings the body with
 * four marker fixtures or, on a third quick tap, destroys it, and later touches go to tools in
 * game.tools. attach sets body before calling game.setTool, since onEnter and every handler read
 * it; markers carry an Int userData.
 */
package com.melrifen.physics.tool

import com.melrifen.physics.PhysicsScene
import com.melrifen.physics.actor.PhysicsEntity
import com.melrifen.physics.findFixtureAt
import com.melrifen.physics.getObject
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import kotlin.math.max
import ktx.math.minus

/** State when user is dragging with 1 finger on a body. */
internal
class DragTouchState(game: PhysicsScene) : BaseTool(game), ToolTag {
    /** Main body attached to the next gesture. */
    internal
    lateinit var body: Body
    private
    var tapCount = 0
    private
    val diff = Vector2()
    private
    var lastTouchTime = -1L

    override
    fun beginAt(touch: Vector2, target: Body) =
        attach(touch, target)

    internal
    @JvmName("attach")
    fun attach(touch: Vector2, target: Body?): DragTouchState {
        body = target!!
        diff.set(body.position)
            .minus(touch)
        game.setTool(this)
        return this
    }

    override
    fun onTouchDragged() {
        // The first pointer drags and others resize; the chosen tool then gets this position and
        // this same drag event.
        if (pointer == 0)
            game.tools.dragTool.begin(pos, body)
        else
            game.tools.resizeTool.begin(pos, body)
        game.currentTool.pos.set(pos)
        game.currentTool.onTouchDragged()
    }

    override
    fun onTouchDown() {
        val fixture = findFixtureAt(game.world, pos, 0.1F)
        val hit = fixture?.body
        // A miss rotates the body, another body takes the selection, a marker starts a stretch,
        // and the body itself drags or resizes by pointer.
        if (fixture == null || hit != body)
            if (hit == null) {
                game.tools.rotateTool.begin(pos, body)
            } else {
                destroyMarkers()
                attach(pos, hit)
            }
        else if (fixture.userData is Int) {
            // stretch body
            val index = fixture.userData as Int
            val stretchTool = game.tools.stretchTool
            stretchTool.body = body
            // Width 4, height 2, touch 1.5 from the centre: endLength 1.5, startLength 2 - 1.5 =
            // 0.5.
            stretchTool.endLength = Vector2.len(body.position.x - pos.x, body.position.y - pos.y)
            stretchTool.startLength = max(getObject(body).width, getObject(body).height) / 2 - stretchTool.endLength
            stretchTool.lastScale = 1F
            game.setTool(stretchTool)
            stretchTool.index = index
        } else if (pointer == 0)
            game.tools.dragTool.begin(pos, body)
        else
            game.tools.resizeTool.begin(pos, body)
    }

    override
    fun onTouchUp() {
        // A press held over half a second from startTime hands the body to the delete tool.
        if (System.nanoTime() - startTime > 500_000_000) // 0.5 seconds
            game.tools.deleteTool.beginAt(touch, body)
    }

    override
    fun onEnter() {
        super.onEnter()
        game.paused = true
        // Entries within 0.2 s of the previous one count up, slower ones reset to 0, so 2 means
        // three quick taps.
        if (lastTouchTime > 0 && startTime - lastTouchTime < 200_000_000) // 0.2s
            tapCount++
        else
            tapCount = 0
        // the third quick tap in a row removes the body, otherwise markers are added around it
        if (tapCount == 2) {
            game.world.destroyBody(body)
            game.tools.tapTool.commit()
        } else {
            val entity = getObject(body)
            for (i in 0..3) {
                val cos = MathUtils.cosDeg(i * 90F)
                val sin = MathUtils.sinDeg(i * 90F)
                // Radius 0.5 markers at 0, 90, 180, 270 degrees, half a unit past each side: width
                // 4 puts marker 0 at (2.5, 0).
                PhysicsEntity.addFixture(entity,
                    entity.circleShape(
                        0.5F,
                        (cos * (entity.width + 1)) / 2,
                        (sin * (entity.height + 1)) / 2,
                    ), 0F, false, i, 0F, 22, null
                )
            }
        }

        lastTouchTime = startTime
    }

    override
    fun onExit() {
        destroyMarkers()
    }

    private
    fun destroyMarkers() {
        try {
            while (true)
                // Loops until find yields null, which returns; any exception ends removal
                // silently.
                body.destroyFixture(body.fixtureList.find { it.userData is Int } ?: return)
        } catch (e: Exception) {
            // failures while removing markers are ignored
        }
    }
}
