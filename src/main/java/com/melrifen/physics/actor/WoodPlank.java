/*
 * Kinematic box with a beam model whose thickness stays fixed under uniform scaling, because
 * yScale returns 1. Each update call passes the frame delta to SoundEffect.play with the wood-hit
 * sound.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.PhysicsScene;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.game.SoundEffect;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.physics.box2d.BodyDef;
import kotlin.jvm.internal.Intrinsics;

public final class WoodPlank extends PhysicsEntity {
  // Planks keep their thickness when scaled
  @Override
  public final float yScale(float factor) {
    return 1.0F;
  }

  private WoodPlank(float x, float y, float angle, float width, float height) {
    // Flags 960 default density to 0.05 and the shape to a polygon but keep the beam model. The
    // no-argument constructor's flags 31 give a 4 by 0.25 plank at the origin.
    super(x, y, angle, width, height, BodyDef.BodyType.KinematicBody, false, false, null, 0.0F,
        new ModelInstance((Model) GameApp.Services.getAssets().beam.getAsset()), 960);
  }

  public WoodPlank(float x, float y, float angle, float width, float height, int flags) {
    this((flags & 1) != 0 ? 0.0F : x, (flags & 2) != 0 ? 0.0F : y, (flags & 4) != 0 ? 0.0F : angle,
        (flags & 8) != 0 ? 4.0F : width, (flags & 16) != 0 ? 0.25F : height);
  }

  public WoodPlank() {
    this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31);
  }

  @Override
  public final void update(PhysicsScene game, float delta) {
    Intrinsics.checkParameterIsNotNull(game, "game");
    SoundEffect.play(SoundEffect.hit_wood, delta, 0.0F, 2);
  }
}
