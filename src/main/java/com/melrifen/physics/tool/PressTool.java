/*
 * Handles presses during play: a press inside an AreaZone body starts a throw unless the
 * completion dialog's root is on the stage. Any other press feeds a double-tap counter that can
 * restart the level and switch to the tap tool.
 */
package com.melrifen.physics.tool;

import kotlin.jvm.internal.Ref;
import com.melrifen.physics.LevelController;
import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.GameApp;
import ktx.actors.ActorsKt;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public final class PressTool extends BaseTool {
    private int pressCount;
    /**
     * Starts at -1 so the first press resets the count.
     */
    private long lastPressTime = -1L;

    public PressTool(PhysicsScene game) {
        super(game);
    }

    @Override
    public final void onTouchDown() {
        World world = game.world;
        Ref.ObjectRef<Body> result = new Ref.ObjectRef<>();
        result.element = null;
        PressQueryCallback queryCallback = new PressQueryCallback(pos, result);
        world.QueryAABB(queryCallback, pos.x, pos.y,
                pos.x, pos.y);

        Body body = result.element;
        if (body != null && !ActorsKt.contains(game.stage, game.stage.completeDialog.root)) {
            game.tools.throwTool.begin(pos, body);
        } else {
            long now = System.nanoTime();
            // A press within 0.2 s of the previous counted one increments pressCount, otherwise it
            // resets to 0; presses at 0 and 0.15 s give 1, so only the second press of a quick
            // pair restarts.
            if (lastPressTime > 0 && now - lastPressTime < 200000000L) {
                pressCount++;
            } else {
                pressCount = 0;
            }
            if (GameApp.Services.getPlatform().isDoubleTapEnabled()) {
                if (pressCount == 1) {
                    LevelController.restartLevel(game.levelController, true, false, 2);
                    game.tools.tapTool.commit();
                }
            }
            lastPressTime = now;
        }
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        ActorsKt.minusAssign(game.stage, game.stage.getControls());
        game.paused = false;
    }
}
