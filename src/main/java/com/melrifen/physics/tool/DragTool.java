package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.PhysicsUtilsKt;
import com.melrifen.physics.actor.PhysicsEntity;
import com.melrifen.physics.ui.DeleteTool;
import ktx.math.Vector2Kt;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

public final class DragTool extends BaseTool implements ToolTag {
    public transient Body body;
    private final transient Vector2 diff;
    private final transient Array<Body> bodies;
    private final Vector2 start;

    public DragTool(PhysicsScene game) {
        super(game);
        this.diff = new Vector2();
        this.bodies = new Array<>(true, 16, Body.class);
        this.start = new Vector2();
    }

    @Override
    public final BaseTool beginAt(Vector2 vector2, Body body) {
        return this.begin(vector2, body);
    }

    public final DragTool begin(Vector2 touch, Body body) {
        this.body = body;

        Vector2 v = this.diff;
        Body body1 = this.body;
        v = v.set(body1.getPosition());

        Vector2 v2 = this.start.set(touch);
        Vector2Kt.minusAssign(v, v2);

        this.game.setTool(this);
        return this;
    }

    @Override
    public final void onTouchDown() {
        if (this.pointer > 0) {
            ResizeTool resizeTool = this.game.tools.resizeTool;
            Vector2 vector2 = this.pos;
            Body body = this.body;
            resizeTool.begin(vector2, body);
        }
    }

    @Override
    public final void onTouchDragged() {
        Body body = this.body;
        PhysicsEntity object = PhysicsUtilsKt.getObject(body);
        PhysicsEntity source = !object.nested ? object : null;
        if ((source != null)) {
            source.setPosition(this.pos.x + this.diff.x, this.pos.y + this.diff.y);
        }
    }

    @Override
    public final void onTouchUp() {
        Body body = this.body;
        body.getWorld().getBodies(this.bodies);
        for (Body body1 : this.bodies) {
            body1.setAwake(true);
        }
        long l = System.nanoTime() - this.startTime;

        if (l > 500000000L && this.start.dst(this.pos) < 0.2f) {
            DeleteTool deleteTool = this.game.tools.deleteTool;
            Vector2 vector2 = this.touch;
            Body body2 = this.body;
            deleteTool.beginAt(vector2, body2);
        } else {
            this.game.tools.selectTool.commit();
        }
    }
}
