/*
 * On a click it builds a level selector from the scene's current level, adds it to the stage and
 * removes the menu. Picking a level in the selector loads that level.
 */
package com.melrifen.physics.ui;

import com.melrifen.physics.PhysicsScene;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import kotlin.Unit;
import ktx.actors.ActorsKt;

/**
 * Listen to click on the Levels button.
 */
public final class LevelsListener extends ClickListener {
    final GameOverMenu menu;

    public LevelsListener(GameOverMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        PhysicsScene scene = menu.game;
        // After a level is loaded, the press tool is committed. The callback returns Unit.INSTANCE
        // because updateLevels expects a Kotlin function type.
        ActorsKt.plusAssign(scene.stage, scene.levelController.levelSelector.updateLevels(scene.levelController.level, false, menu, level -> {
            scene.levelController.loadLevel(level);
            scene.tools.pressTool.commit();
            return Unit.INSTANCE;
        }));
        menu.remove();
    }
}
