/*
 * Stretches a body along one axis, chosen by index, according to the touch distance from the body
 * centre. Each drag passes scaleAxis the ratio to lastScale, so the factors multiply up to the
 * current scale. Releasing wakes every body and returns to the select tool.
 */
package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.PhysicsUtilsKt;
import ktx.math.Vector2Kt;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;

public final class StretchTool extends BaseTool implements ToolTag {
    public transient Body body;
    float startLength;
    float endLength;
    int index;
    private boolean active;
    private final transient Array<Body> bodies;
    float lastScale;

    public StretchTool(PhysicsScene game) {
        super(game);
        this.bodies = new Array<>(true, 16, Body.class);
        this.lastScale = 1.0f;
    }

    @Override
    public final void onTouchDown() {

    }

    @Override
    public final void onTouchDragged() {
        Vector2 touchPoint = pos.cpy();
        Vector2 center = body.getPosition();
        // With startLength 1 and endLength 1, a touch 3 units out gives (3 + 1) / 2 = 2; after a
        // lastScale of 1.5 the factor sent is about 1.33.
        float scale = (Vector2Kt.minus(touchPoint, center).len() + this.startLength) / (this.startLength + this.endLength);
        PhysicsUtilsKt.getObject(body).scaleAxis(scale / this.lastScale, this.index);
        this.lastScale = scale;
    }

    @Override
    public final void onTouchUp() {
        body.getWorld().getBodies(this.bodies);
        for (Body other : this.bodies) {
            other.setAwake(true);
        }
        this.game.tools.selectTool.commit();

        this.active = false;
    }
}
