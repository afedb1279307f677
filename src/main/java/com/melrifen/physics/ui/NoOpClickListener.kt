/*
 * Click listener whose clicked does nothing; attaching it still lets the actor accept touch-down
 * events.
 */
package com.melrifen.physics.ui

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

class NoOpClickListener : ClickListener() {
    override fun clicked(event: InputEvent, x: Float, y: Float) { }
}
