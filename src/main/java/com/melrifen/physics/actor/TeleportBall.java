/*
 * Dynamic bouncing ball that is launched by an impulse when its body is created and can be carried
 * between two teleports. setTeleports stores a pair of teleports. The next updateModel call moves
 * the ball from the first teleport's frame into the second's, turns and damps its velocity, then
 * clears the pair so the jump happens only once. updateModel also places the 3D ball model on the
 * body every frame.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.game.GameApp;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import ktx.math.Vector2Kt;
import kotlin.jvm.internal.Intrinsics;

public final class TeleportBall extends PhysicsEntity {

  private static final Vector2 zeroForce = new Vector2();

  public static final Companion Companion = new Companion((byte) 0);
  
  private Teleport teleport1, teleport2;

  @Override
  public final void createFixtures() {
    // Flags 4 only force sensor to false; the fixture uses the entity density, restitution 0.84
    // and the ball as user data. The impulse is applied here, right after the fixture gives the
    // body mass. Bullet mode makes Box2D use continuous collision so the fast ball does not pass
    // through thin bodies.
    addFixture(this,
        circleShape(radius, 0.0f, 0.0f),
        density,
        false, this, 0.84f, 4, null);

    getBody().applyLinearImpulse(this.impulse, getBody().getPosition(), true);
    getBody().setAngularDamping(0.1f);
    getBody().setBullet(true);
    setFilter((short) 3, (short) -1);
  }
  
  private boolean teleport;
  private int stop;

  public final void setTeleports(Teleport teleport1, Teleport teleport2) {
    Intrinsics.checkParameterIsNotNull(teleport1, "teleport1");
    Intrinsics.checkParameterIsNotNull(teleport2, "teleport2");
    this.teleport1 = teleport1;
    this.teleport2 = teleport2;
    this.visible = true;
  }
  
  public float teleportAngle;

  public Vector2 teleportPos;
  public Vector2 teleportVelocity;
  
  @Override
  public final void updateModel(ModelInstance modelInstance, float delta) {
    Intrinsics.checkParameterIsNotNull(modelInstance, "modelInstance");
    // Move the ball from the first teleport to the second, keeping its relative position and heading
    if (this.teleport1 != null && this.teleport2 != null) {
      Teleport teleport1 = this.teleport1;
      if (teleport1 == null)
        Intrinsics.throwNpe();

      Body t1 = teleport1.getBody();
      Teleport teleport2 = this.teleport2;
      if (teleport2 == null)
        Intrinsics.throwNpe();

      Body t2 = teleport2.getBody();
      // The ball's offset from the first teleport is turned by the difference between the two
      // teleport angles and re-anchored at the second. With angles 0 and pi/2, an offset of (1, 0)
      // becomes (0, 1) from the second teleport.
      float angle = t2.getAngle() - t1.getAngle();
      Vector2 position = this.getBody().getPosition();
      Intrinsics.checkExpressionValueIsNotNull(position, "body.position");
      Vector2 t1Position = t1.getPosition();
      Intrinsics.checkExpressionValueIsNotNull(t1Position, "t1.position");
      Vector2 localPosition = Vector2Kt.minus(position, t1Position).rotateRad(angle);
      Intrinsics.checkExpressionValueIsNotNull(localPosition, "((body.position - t1.position).rotateRad(angle))");
      Vector2 t2Position = t2.getPosition();
      Intrinsics.checkExpressionValueIsNotNull(t2Position, "t2.position");
      Vector2 newPosition = Vector2Kt.plus(localPosition, t2Position);
      this.getBody().setTransform(newPosition, this.getBody().getAngle() + angle);
      Body body = this.getBody();
      // Velocity is turned by the same angle and multiplied by the restitution twice, once for
      // dampedVelocity and once in setLinearVelocity. At 0.84 it keeps about 0.71 of its speed.
      Vector2 velocity = this.getBody().getLinearVelocity().rotateRad(angle);
      Intrinsics.checkExpressionValueIsNotNull(velocity, "body.linearVelocity.rotateRad(angle)");
      Fixture fixture = this.getBody().getFixtureList().get(0);
      Intrinsics.checkExpressionValueIsNotNull(fixture, "body.fixtureList[0]");
      Vector2 dampedVelocity = Vector2Kt.times(velocity, fixture.getRestitution());
      Fixture sameFixture = this.getBody().getFixtureList().get(0);
      Intrinsics.checkExpressionValueIsNotNull(sameFixture, "body.fixtureList[0]");
      body.setLinearVelocity(Vector2Kt.times(dampedVelocity, sameFixture.getRestitution()));
      this.teleport1 = null;
      this.teleport2 = null;
    }

    modelInstance.transform.setToTranslation(this.getBody().getPosition().x, this.getBody().getPosition().y, 0.0F)
        .rotate(0.0F, 0.0F, 1.0F, this.getBody().getAngle() * MathUtils.radiansToDegrees)
        .rotate(0.0F, 1.0F, 0.0F, this.getBody().getAngle() * MathUtils.radiansToDegrees * 0.1F)
        .scale(width, width, width);
  }

  public TeleportBall(float x, float y, Vector2 force, float radius, int flags) {
    this((flags & 1) != 0 ? 0.0f : x, (flags & 2) != 0 ? 0.0f : y, (flags & 4) != 0 ? zeroForce : force,
        (flags & 8) != 0 ? 0.25f : radius);
  }

  private TeleportBall(float x, float y, Vector2 force, float radius) {
    super(x, y, MathUtils.random(360.0F), radius * 2.0F, radius * 2.0F,
        BodyDef.BodyType.DynamicBody, false, false, null, 0.05F,
        new ModelInstance((Model) GameApp.Services.getAssets().ball.getAsset()), 448);
    this.radius = radius;
    // Multiplying force by pi r squared times density, which is the circle's mass, makes the
    // launch velocity equal to force. Density is already 0.05 from the superclass constructor, so
    // with the default radius of 0.25 the mass is about 0.0098.
    this.impulse = Vector2Kt.times(new Vector2(force), MathUtils.PI * this.radius * this.radius
        * density);
    this.teleportPos = new Vector2();
    this.teleportVelocity = new Vector2();
  }

  private float radius;
  private final Vector2 impulse;

  public static final class Companion {

    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }

  }

  public TeleportBall() {
    this(0, 0, null, 0, 15);
  }
}
