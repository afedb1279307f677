package com.melrifen.physics.ui;

import com.melrifen.physics.PhysicsScene;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        d.a.b_2.b((Stage) scene.stage, (Actor) scene.timer.levelSelector.create(scene.timer.level, false, (Actor) menu, (Function1<Object, Object>) o -> {
            int intValue = ((Number) o).intValue();
            scene.timer.selectLevel(intValue);
            scene.stateMachine.current.reset();
            return Unit.INSTANCE;
        }));
        menu.b();
    }
}
