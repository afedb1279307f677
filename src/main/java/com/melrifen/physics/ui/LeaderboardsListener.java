/*
 * Handles a click on its button by asking the game services held in GameApp.services to show the
 * leaderboards screen; the click position is not used.
 */
package com.melrifen.physics.ui;

import com.melrifen.physics.game.GameApp;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listen to click on the Leaderboards button.
 */
public final class LeaderboardsListener extends ClickListener {
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        GameApp.services.getGameServices().showLeaderboards();
    }
}
