/*
 * Box2D query callback that PressTool runs over a zero-size box at the press point; the caller
 * reads the found body back through the shared ObjectRef, which keeps its prior value when no
 * fixture matches.
 */
package com.melrifen.physics.tool;

import kotlin.jvm.internal.Ref;
import com.melrifen.physics.PhysicsUtilsKt;
import com.melrifen.physics.actor.AreaZone;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

// Stops at the first AreaZone fixture that contains pos and stores its body in result.
public final class PressQueryCallback implements QueryCallback {
    @Override
    public final boolean reportFixture(Fixture fixture) {
        Body body = fixture.getBody();
        if (PhysicsUtilsKt.getObject(body) instanceof AreaZone) {
            // The box query reports fixtures by their bounding boxes, so testPoint checks actual
            // containment.
            if (fixture.testPoint(pos)) {
                result.element = body;
                return false;
            }
        }
        return true;
    }

    final Vector2 pos;
    final Ref.ObjectRef<Body> result;
    public PressQueryCallback(Vector2 pos, Ref.ObjectRef<Body> result) {
        this.pos = pos;
        this.result = result;
    }

}
