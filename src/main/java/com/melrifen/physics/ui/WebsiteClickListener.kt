/*
 * Click listener that opens the studio's web page through openUrl whenever the attached actor is
 * clicked.
 */
package com.melrifen.physics.ui

import com.melrifen.physics.game.openUrl
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

class WebsiteClickListener : ClickListener() {
    override fun clicked(event: InputEvent, x: Float, y: Float) {
        openUrl("http://studio.example")
    }
}
