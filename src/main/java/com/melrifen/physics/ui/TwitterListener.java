/*
 * Opens one fixed page URL through UtilsKt.openUrl on every click of its button; the event and the
 * click coordinates are not used.
 */
package com.melrifen.physics.ui;

import com.melrifen.physics.game.UtilsKt;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listen to click on the Twitter button.
 */
public final class TwitterListener extends ClickListener {
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        UtilsKt.openUrl("https://twitter.com/examplestudio");
    }
}
