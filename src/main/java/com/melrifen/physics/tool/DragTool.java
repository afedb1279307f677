/*
 * Moves a picked body with the finger while keeping the offset between the body centre and the
 * first touch, then on release chooses between delete and select. begin records that offset and
 * the start point, and a second pointer hands the body to the resize tool.
 */
package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.PhysicsUtilsKt;
import com.melrifen.physics.actor.PhysicsEntity;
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
    public final BaseTool beginAt(Vector2 touch, Body body) {
        return this.begin(touch, body);
    }

    public final DragTool begin(Vector2 touch, Body body) {
        this.body = body;

        this.diff.set(this.body.getPosition());
        this.start.set(touch);
        // diff is body position minus touch: a body at (5,3) touched at (4,3) gives (1,0), and a
        // later drag to (6,2) places it at (7,2).
        Vector2Kt.minusAssign(this.diff, this.start);

        this.game.setTool(this);
        return this;
    }

    @Override
    public final void onTouchDown() {
        if (this.pointer > 0) {
            this.game.tools.resizeTool.begin(this.pos, this.body);
        }
    }

    @Override
    public final void onTouchDragged() {
        PhysicsEntity entity = PhysicsUtilsKt.getObject(body);
        if (!entity.nested) {
            entity.setPosition(this.pos.x + this.diff.x, this.pos.y + this.diff.y);
        }
    }

    @Override
    public final void onTouchUp() {
        // getBodies refills the reused array, and every body is woken so sleeping bodies are
        // simulated again around the moved one.
        body.getWorld().getBodies(this.bodies);
        for (Body other : this.bodies) {
            other.setAwake(true);
        }
        long held = System.nanoTime() - this.startTime;

        // Held longer than half a second since onEnter and moved less than 0.2 units counts as a
        // long press, which goes to delete.
        if (held > 500000000L && this.start.dst(this.pos) < 0.2f) {
            this.game.tools.deleteTool.beginAt(this.touch, this.body);
        } else {
            this.game.tools.selectTool.commit();
        }
    }
}
