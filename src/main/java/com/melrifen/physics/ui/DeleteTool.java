package com.melrifen.physics.ui;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.tool.BaseTool;
import com.melrifen.physics.tool.ToolTag;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import d.a.b_2;
import d.f.c_2;
import d.f.g;
import d.f.i;

public final class DeleteTool extends BaseTool implements ToolTag {

    private final g deleteGroup;
    public Body body;

    @Override
    public BaseTool beginAt(Vector2 touch, Body bod) {
        c.d.b.g.b(touch, "touch");
        deleteGroup.a(touch.x, touch.y);

        if (bod == null) {
            c.d.b.g.a();
        }
        body = bod;

        game.setTool(this);
        return (BaseTool)this;
    }

    @Override
    public void markTime() {
        b_2.b((Stage) game.stage, deleteGroup);
    }

    @Override
    public void onTouchDown() {
        b_2.c((Stage) game.stage, deleteGroup);
        game.stateMachine.state.reset();
    }

    public DeleteTool(PhysicsScene game) {
        super(game);

        c.d.b.g.b(game, "game");
        g g2 = new g(i.a());
        g2.w();
        g2.a((Actor)((new c_2(i.a(), "button-delete"))));

        deleteGroup = g2;
    }
}
