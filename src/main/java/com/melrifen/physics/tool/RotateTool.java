/*
 * Turns a body while paused by the angle the touch sweeps around the body centre, then snaps the
 * result to 15-degree steps on release. begin stores the body angle and the direction from the
 * touch to the centre. Each drag adds the change in that direction to the stored angle.
 */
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
    private float touchAngle;
    private final Vector2 offset;
    private final int snapDegrees;

    public RotateTool(PhysicsScene game) {
        super(game);
        this.offset = new Vector2();
        this.snapDegrees = 15;
    }

    @Override
    public final BaseTool beginAt(Vector2 touch, Body body) {
        return this.begin(touch, body);
    }

    public final RotateTool begin(Vector2 touch, Body body) {
        this.body = body;

        Vector2 offset = this.offset.set(this.body.getPosition());
        Vector2Kt.minusAssign(offset, touch);

        this.startAngle = this.body.getAngle();
        this.touchAngle = MathUtils.atan2(this.offset.y, this.offset.x);
        this.game.setTool(this);
        return this;
    }

    @Override
    public final void onTouchDragged() {
        Vector2 offset = this.offset.set(this.body.getPosition());
        Vector2Kt.minusAssign(offset, this.pos);

        PhysicsEntity entity = PhysicsUtilsKt.getObject(this.body);
        // Both atan2 values use the touch-to-centre direction, so their difference is the swept
        // angle: start 0.2 rad, touchAngle 1.0 and a current 1.5 give 0.7 rad.
        float angle = this.startAngle - this.touchAngle + MathUtils.atan2(this.offset.y, this.offset.x);
        entity.setRotation(angle);
    }

    @Override
    public final void onTouchUp() {
        long time = System.nanoTime() - this.startTime;
        // A release within 0.2 s of onEnter is treated as a tap and leaves the rotation as last
        // dragged.
        if (time < 200000000L) {
            this.game.tools.tapTool.commit();
        } else {
            this.onTouchDragged();
            // Snap to a multiple of snapDegrees once the body turned by more than half a step.
            if (Math.abs(this.body.getAngle() - this.startAngle) > this.snapDegrees * MathUtils.degreesToRadians * 0.5f) {
                // An angle of 0.5 rad is about 28.6 degrees, or 1.91 steps, which rounds to 2 and
                // snaps to 30 degrees.
                int degrees = Math.round(this.body.getAngle() * MathUtils.radiansToDegrees / this.snapDegrees) * this.snapDegrees;
                PhysicsUtilsKt.getObject(this.body).setRotation(degrees * MathUtils.degreesToRadians);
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
