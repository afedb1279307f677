/*
 * Resumes play by clearing the scene's paused flag, then removes the menu from its parent so the
 * scene underneath is visible and receives input again.
 */
package com.melrifen.physics.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listen to click on the Play button.
 */
public final class PlayListener extends ClickListener {
    final GameOverMenu menu;

    public PlayListener(GameOverMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.game.paused = false;
        menu.remove();
    }
}
