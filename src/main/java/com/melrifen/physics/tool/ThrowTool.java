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
    public final BaseTool beginAt(Vector2 vector2, Body body) {
        return this.begin(vector2, body);
    }

    public final ThrowTool begin(Vector2 touch, Body body) {
        this.body = body;
        this.start.set(touch);
        LevelController.restartLevel(this.game.levelController, false, false, 3);
        this.game.setTool(this);

        for (Body body2 : this.game.bodies) {
            Object temp = body2.getUserData();
            if (!(temp instanceof FadingActor)) {
                temp = null;
            }
            FadingActor fadingActor = (FadingActor) temp;
            if (fadingActor != null) {
                fadingActor.lastTime = System.nanoTime();
                fadingActor.speed = -0.5f;
            }
        }

        return this;
    }

    @Override
    public final void onTouchDragged() {
        World world = this.game.world;
        Vector2 vector2 = this.pos;
        Ref.BooleanRef hit = new Ref.BooleanRef();
        hit.element = false;
        world.QueryAABB(new BodyFixtureQuery(this.body, vector2, hit), vector2.x, vector2.y, vector2.x, vector2.y);

        if (hit.element) {
            this.end.set(this.pos);
        } else {
            Vector2 v = this.end;
            World world2 = this.game.world;
            Body body = this.body;
            Vector2 vector22 = this.pos;
            vector2 = this.start;
            Ref.ObjectRef<Vector2> point = new Ref.ObjectRef<>();
            point.element = null;
            world2.rayCast(new BodyRayCallback(body, point), vector22.x, vector22.y, vector2.x, vector2.y);

            Vector2 vector23 = point.element;
            v.set(vector23 == null ? this.end : vector23);
        }

        TrajectoryRenderer trajectoryRenderer = this.game.aimTrajectory;
        Vector2 a = this.start;
        Vector2 b = this.end;
        vector2 = this.end;
        Vector2 diff = this.diff.set(this.start);
        Vector2Kt.minusAssign(diff, vector2);
        Vector2 vector25 = this.force.set(this.diff);
        Vector2Kt.timesAssign(vector25, 4.905f);
        // Extra upward lift that grows with the drag length.
        this.force.y += (float) Math.sqrt(Math.pow(this.force.len(), 0.0625) + 9.0
                * Math.pow(Math.abs(this.diff.x * 0.5), 0.125)) / 2.4525f;
        trajectoryRenderer.setState(a, b, this.force);
    }

    @Override
    public final void onTouchUp() {
        this.onTouchDragged();
        TrajectoryRenderer trajectoryRenderer = this.game.lastTrajectory;
        TrajectoryRenderer trajectoryRenderer2 = this.game.aimTrajectory;
        trajectoryRenderer.setState(trajectoryRenderer2.start, trajectoryRenderer2.position, trajectoryRenderer2.velocity);
        this.game.aimTrajectory.reset();

        PhysicsEntity ball = new TeleportBall(this.end.x, this.end.y, this.force, 0.0f, 8);
        PhysicsUtilsKt.addObject(this.game.world, ball);

        this.game.levelController.playTime = 0.0f;
        this.game.levelController.ricochets = 0;
        this.game.tools.pressTool.commit();
    }
}
