/*
 * Kinematic circular sensor that spins at a fixed angular velocity: createFixtures adds a circle
 * fixture whose radius is half the width, then sets the body's angular velocity.
 */
package com.melrifen.physics.actor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.BodyDef;
import kotlin.jvm.internal.Intrinsics;

public final class SpinningBlade extends FreeBody {

  private float angularVelocity;

  @Override
  public final void createFixtures() {
    Application app = Gdx.app;
    Intrinsics.checkExpressionValueIsNotNull(app, "Gdx.app");
    if (app.getLogLevel() >= Application.LOG_INFO) {
      new StringBuilder("radius ").append(this.getRadius());
    }

    addFixture(this, circleShape(this.getRadius(), 0.0F, 0.0F), 0.0F, true,
        null, 0.0F, 26, null);
    getBody().setAngularVelocity(this.angularVelocity);
  }

  private float getRadius() {
    return this.width * 0.5F;
  }

  private SpinningBlade(float x, float y, float angularVelocity) {
    // Width and height are fixed at 2, so the radius starts at 1. Flags 7 from the no-argument
    // constructor zero x and y and default the angular velocity to 0.7853982.
    super(x, y, 0.0F, 2.0F, 2.0F, BodyDef.BodyType.KinematicBody, false, false);
    this.angularVelocity = angularVelocity;
  }

  public SpinningBlade(float x, float y, float angularVelocity, int flags) {
    this((flags & 1) != 0 ? 0.0F : x, (flags & 2) != 0 ? 0.0F : y, (flags & 4) != 0 ? 0.7853982F : angularVelocity);
  }

  public SpinningBlade() {
    this(0.0F, 0.0F, 0.0F, 7);
  }
}
