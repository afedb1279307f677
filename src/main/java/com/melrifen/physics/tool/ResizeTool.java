/*
 * Scales a body uniformly while paused, driven by how far the touch is from the body centre. begin
 * measures the grab distance and the starting size. Each drag passes scaleUniform only the ratio
 * to the previous scale, so the factors multiply up to the current scale.
 */
package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.PhysicsUtilsKt;
import ktx.math.Vector2Kt;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public final class ResizeTool extends BaseTool implements ToolTag {
    public Body body;
    private float grabDistance;
    private float baseSize;
    private final float[] samples;
    private final Vector2 vector;
    private float scale;

    public ResizeTool(PhysicsScene game) {
        super(game);
        this.samples = new float[32];
        this.vector = new Vector2();
        this.scale = 1.0f;
    }

    @Override
    public final BaseTool beginAt(Vector2 touch, Body body) {
        return this.begin(touch, body);
    }

    public final ResizeTool begin(Vector2 touch, Body body) {
        this.body = body;
        float dx = this.body.getPosition().x - touch.x;
        this.grabDistance = Vector2.len(dx, this.body.getPosition().y - touch.y);
        float bw = PhysicsUtilsKt.getObject(this.body).width;
        // With width 4, height 2 and a grab 1 unit from the centre, baseSize is 2 - 1 = 1; the
        // drag formula then gives 1 at the grab point and (3 + 1) / 2 = 2 at distance 3.
        this.baseSize = Math.max(bw, PhysicsUtilsKt.getObject(this.body).height) / 2.0f - this.grabDistance;
        this.scale = 1.0f;

        this.game.setTool(this);
        return this;
    }

    @Override
    public final void onTouchDragged() {
        Vector2 touchPoint = pos.cpy();
        Vector2 center = body.getPosition();
        float scale = (Vector2Kt.minus(touchPoint, center).len() + this.baseSize) / (this.baseSize + this.grabDistance);
        PhysicsUtilsKt.getObject(body).scaleUniform(scale / this.scale);
        this.scale = scale;
    }

    @Override
    public final void onTouchUp() {
        long time = System.nanoTime() - this.startTime;
        // A release within 0.2 s of onEnter counts as a tap; otherwise the last position is
        // applied before returning to select.
        if (time < 200000000L) {
            this.game.tools.tapTool.commit();
        } else {
            this.onTouchDragged();
            this.game.tools.selectTool.commit();
        }
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        this.game.paused = true;
    }
}
