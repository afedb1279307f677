/*
 * Opens one fixed page URL through UtilsKt.openUrl on every click of its button; the event and the
 * click coordinates are not used.
 */
package com.melrifen.physics.ui;

import com.melrifen.physics.game.UtilsKt;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listen to click on the Google Plus button.
 */
public final class GooglePlusListener extends ClickListener {
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        UtilsKt.openUrl("https://plus.google.com/u/0/+ExampleStudio");
    }
}
