/*
 * Opens the website URL through UtilsKt.openUrl whenever the website button is clicked; the event
 * and the click coordinates are not used.
 */
package com.melrifen.physics.ui;

import com.melrifen.physics.game.UtilsKt;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listen to click on the website link.
 */
public final class WebsiteLinkListener extends ClickListener {
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        UtilsKt.openUrl("http://examplestudio.example");
    }
}
