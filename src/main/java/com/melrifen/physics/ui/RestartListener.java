/*
 * Asks the scene to restart and then removes the menu from its parent, so play resumes on the
 * restarted scene without the menu covering it.
 */
package com.melrifen.physics.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listen to click on the Restart button.
 */
public final class RestartListener extends ClickListener {
    final GameOverMenu menu;

    public RestartListener(GameOverMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.game.restart();
        menu.remove();
    }
}
