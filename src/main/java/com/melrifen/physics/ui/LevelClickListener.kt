/*
 * Handles a click on one level button: a disabled button is ignored unless all levels are
 * unlocked.
 */
package com.melrifen.physics.ui

import com.melrifen.physics.game.GameApp
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

class LevelClickListener(val button: ktx.scene2d.KButton, val selector: LevelSelector, val level: Int) : ClickListener() {
    override fun clicked(event: InputEvent, x: Float, y: Float) {
        if (button.isDisabled && !GameApp.services.allLevelsUnlocked())
            return
        // The selector's callback runs first, and then the selector is removed from its parent.
        selector.onClick(level)
        selector.remove()
    }
}
