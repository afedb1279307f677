package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.PhysicsUtilsKt;
import com.melrifen.physics.actor.PhysicsEntity;
import ktx.math.Vector2Kt;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public final class RotateTool extends BaseTool implements ToolTag {
    public Body body;
    private float startAngle;
    private float bodyAngle;
    private final Vector2 vector;
    private final int snapDegrees;

    public RotateTool(PhysicsScene game) {
        super(game);
        this.vector = new Vector2();
        this.snapDegrees = 15;
    }

    @Override
    public final BaseTool beginAt(Vector2 vector2, Body body) {
        return this.begin(vector2, body);
    }

    public final RotateTool begin(Vector2 touch, Body body) {
        this.body = body;

        Vector2 vector2 = this.vector.set(this.body.getPosition());
        Vector2Kt.minusAssign(vector2, touch);

        this.startAngle = this.body.getAngle();
        this.bodyAngle = MathUtils.atan2(this.vector.y, this.vector.x);
        this.game.setTool(this);
        return this;
    }

    @Override
    public final void onTouchDragged() {
        Vector2 vector2 = this.vector.set(this.body.getPosition());
        Vector2Kt.minusAssign(vector2, this.pos);

        PhysicsEntity object = PhysicsUtilsKt.getObject(this.body);
        float a = this.startAngle - this.bodyAngle + MathUtils.atan2(this.vector.y, this.vector.x);
        object.setRotation(a);
    }

    @Override
    public final void onTouchUp() {
        long time = System.nanoTime() - this.startTime;
        if (time < 200000000L) {
            this.game.tools.tapTool.commit();
        } else {
            this.onTouchDragged();
            // Snap to a multiple of snapDegrees once the body turned by more than half a step.
            if (Math.abs(this.body.getAngle() - this.startAngle) > this.snapDegrees * 0.017453292f * 0.5f) {
                int degrees = Math.round(this.body.getAngle() * 57.295776f / this.snapDegrees) * this.snapDegrees;
                Body body = this.body;
                PhysicsUtilsKt.getObject(body).setRotation(degrees * 0.017453292f);
            }
            this.game.paused = false;
            this.game.tools.selectTool.commit();
        }
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        this.game.paused = true;
    }
}
