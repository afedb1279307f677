/*
 * Aims and fires a TeleportBall by dragging from a zone body, slingshot style. begin restarts the
 * level, stores the start point and sets the speed of fading actors to -0.5. Each drag picks an
 * end point from queries against the body, derives a force pointing from the end back to the
 * start, and shows it on aimTrajectory. Release keeps that aim in lastTrajectory, spawns the ball
 * at the end point and hands control back to PressTool.
 */
package com.melrifen.physics.tool;

import kotlin.jvm.internal.Ref;
import com.melrifen.physics.LevelController;
import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.PhysicsUtilsKt;
import com.melrifen.physics.BodyFixtureQuery;
import com.melrifen.physics.BodyRayCallback;
import com.melrifen.physics.TrajectoryRenderer;
import com.melrifen.physics.actor.FadingActor;
import com.melrifen.physics.actor.PhysicsEntity;
import com.melrifen.physics.actor.TeleportBall;
import ktx.math.Vector2Kt;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public final class ThrowTool extends BaseTool {
    private Body body;
    private final Vector2 start;
    private final Vector2 end;
    private final Vector2 force;
    private final Vector2 diff;

    public ThrowTool(PhysicsScene game) {
        super(game);
        this.start = Vector2Kt.vec2(0.0f, 0.0f);
        this.end = Vector2Kt.vec2(0.0f, 0.0f);
        this.force = Vector2Kt.vec2(0.0f, 0.0f);
        this.diff = Vector2Kt.vec2(0.0f, 0.0f);
    }

    @Override
    public final BaseTool beginAt(Vector2 touch, Body body) {
        return this.begin(touch, body);
    }

    public final ThrowTool begin(Vector2 touch, Body body) {
        this.body = body;
        this.start.set(touch);
        LevelController.restartLevel(this.game.levelController, false, false, 3);
        this.game.setTool(this);

        for (Body other : this.game.bodies) {
            if (other.getUserData() instanceof FadingActor) {
                FadingActor fadingActor = (FadingActor) other.getUserData();
                fadingActor.lastTime = System.nanoTime();
                fadingActor.speed = -0.5f;
            }
        }

        return this;
    }

    @Override
    public final void onTouchDragged() {
        World world = this.game.world;
        Ref.BooleanRef hit = new Ref.BooleanRef();
        hit.element = false;
        world.QueryAABB(new BodyFixtureQuery(this.body, pos, hit), pos.x, pos.y, pos.x, pos.y);

        // When the query sets hit, the end follows the touch; otherwise the ray from the touch
        // back to start supplies the point, and end keeps its previous value if none is returned.
        if (hit.element) {
            this.end.set(this.pos);
        } else {
            Ref.ObjectRef<Vector2> point = new Ref.ObjectRef<>();
            point.element = null;
            world.rayCast(new BodyRayCallback(body, point), pos.x, pos.y, start.x, start.y);

            Vector2 edge = point.element;
            end.set(edge == null ? this.end : edge);
        }

        TrajectoryRenderer aimTrajectory = this.game.aimTrajectory;
        Vector2 diff = this.diff.set(this.start);
        Vector2Kt.minusAssign(diff, end);
        Vector2 force = this.force.set(this.diff);
        // diff is start minus end, so the force points from the end toward the start: a diff of
        // (2, 0) gives force (9.81, 0).
        Vector2Kt.timesAssign(force, 4.905f);
        // Extra upward lift that grows with the drag length.
        this.force.y += (float) Math.sqrt(Math.pow(this.force.len(), 0.0625) + 9.0
                * Math.pow(Math.abs(this.diff.x * 0.5), 0.125)) / 2.4525f;
        // For that force the lift adds sqrt(9.81^0.0625 + 9) / 2.4525, about 1.30, giving (9.81,
        // 1.30); with no drag both terms are 0 and the force stays zero.
        aimTrajectory.setState(start, end, this.force);
    }

    @Override
    public final void onTouchUp() {
        this.onTouchDragged();
        TrajectoryRenderer lastTrajectory = this.game.lastTrajectory;
        TrajectoryRenderer aimTrajectory = this.game.aimTrajectory;
        // Copies the final aim's values into lastTrajectory before the aim is reset.
        lastTrajectory.setState(aimTrajectory.start, aimTrajectory.position, aimTrajectory.velocity);
        this.game.aimTrajectory.reset();

        PhysicsEntity ball = new TeleportBall(this.end.x, this.end.y, this.force, 0.0f, 8);
        PhysicsUtilsKt.addObject(this.game.world, ball);

        // Play time and the ricochet count start again for the new ball.
        this.game.levelController.playTime = 0.0f;
        this.game.levelController.ricochets = 0;
        this.game.tools.pressTool.commit();
    }
}
