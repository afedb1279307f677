/*
 * Picks the body under a press while the scene is paused: with the delete button checked the body
 * is destroyed at once, otherwise it goes to the select tool, and a press on empty space does
 * nothing. onEnter shows the controls that PressTool.onEnter removes.
 */
package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.PhysicsUtilsKt;
import ktx.actors.ActorsKt;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

public final class TapTool extends BaseTool implements ToolTag {
    public TapTool(PhysicsScene game) {
        super(game);
    }

    @Override
    public final void onTouchDown() {
        World world = this.game.world;
        Fixture fixture = PhysicsUtilsKt.findFixtureAt(world, this.pos, 0.1f);
        Body body = fixture != null ? fixture.getBody() : null;
        if (body != null) {
            if (this.game.stage.getControls().getDeleteButton().isChecked()) {
                this.game.world.destroyBody(body);
            } else {
                this.game.tools.selectTool.attach(this.pos, body);
            }
        }
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        ActorsKt.plusAssign(this.game.stage, this.game.stage.getControls());
        this.game.paused = true;
    }
}
