/*
 * Runnable that asks the game services to play a sound when run, or does nothing if built with
 * false.
 */
package com.melrifen.physics.ui

import com.melrifen.physics.game.GameApp

class PlaySoundTask(private val playSound: Boolean) : Runnable {
    override fun run() {
        if (this.playSound) {
            GameApp.services.playSound()
        }
    }
}
