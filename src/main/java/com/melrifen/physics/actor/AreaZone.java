package com.melrifen.physics.actor;

import com.melrifen.physics.ui.SkinUtilsKt;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Shape;
import ktx.math.Vector2Kt;
import kotlin.jvm.internal.Intrinsics;

public final class AreaZone extends PhysicsEntity {

  public static final Companion Companion = new Companion((byte) 0);

  private static final Sprite dash = SkinUtilsKt.createSprite("area-dash", 0.5F, 0.1F,
      new Color(-16777080));

  private static final Sprite rect = SkinUtilsKt.createRegionSprite("white",
      1f, 1f, new Color(-222));

  @Override
  public final void createFixtures() {
    addFixture(this,
        (Shape) boxShape(this, width, height, 0.0F, 0.0F, 0.0F, 28, null),
        0.0F, true, this, 0.0F, 18, (Object) null);
    setFilter((short) 2, (short) -1);
  }

  private final transient Vector2 vec = Vector2Kt.vec2(0.0F, 0.0F);

  @Override
  public final void draw(Batch batch, float delta) {
    Intrinsics.checkParameterIsNotNull(batch, "batch");
    Vector2 center = this.getBody().getPosition();
    float rotation = this.getBody().getAngle();
    float w;
    float h;

    float w2;
    float h2;

    float width2 = width, height2 = height;

    rect.setCenter(center.x, center.y);
    rect.setScale(width, height);
    rect.setRotation(getBody().getAngle() * 57.295776f);

    rect.draw(batch);

    // Dashes along the top and bottom edges
    dash.setFlip(true, true);
    dash.setRotation(rect.getRotation());
    h = width - dash.getWidth() + dash.getHeight();
    w = h / MathUtils.round(h / (dash.getWidth() * 2));
    vec.set(-h / 2, height2 / 2);

    int horizontalStop = MathUtils.round(h / w) + 1;
    int i = 0;
    int horizontalStop1 = horizontalStop - 1;
    if (0 <= horizontalStop1)
      while (true) {
        Intrinsics.checkExpressionValueIsNotNull(center, "center");
        drawDashes(batch, center, rotation);
        vec.x += w;
        if (i == horizontalStop1)
          break;

        ++i;
      }

    // Dashes along the left and right edges
    dash.setFlip(false, false);
    dash.setRotation(dash.getRotation() + 90);
    h2 = height - dash.getWidth() + dash.getHeight();
    w2 = h2 / MathUtils.round(h2 / (dash.getWidth() * 2));
    vec.set(width2 / 2, -h2 / 2);

    int verticalStop = MathUtils.round(h2 / w2) + 1;
    int j = 0;
    int verticalStop1 = verticalStop - 1;
    if (0 <= verticalStop1)
      while (true) {
        Intrinsics.checkExpressionValueIsNotNull(center, "center");
        drawDashes(batch, center, rotation);
        vec.y += w2;
        if (j == verticalStop1)
          break;

        ++j;
      }
  }

  // Draws the dash at vec and its mirror on the opposite side of the center.
  private void drawDashes(Batch batch, Vector2 center, float rotation) {
    Intrinsics.checkParameterIsNotNull(batch, "batch");
    Intrinsics.checkParameterIsNotNull(center, "center");
    float len = vec.len();
    float angle = vec.angleRad() + rotation;
    dash.setCenter(center.x + MathUtils.cos(angle) * len, center.y + MathUtils.sin(angle) * len);
    dash.draw(batch);
    dash.flip(true, true);
    dash.setCenter(center.x + MathUtils.cos(angle + (float) Math.PI) * len,
        center.y + MathUtils.sin(angle + (float) Math.PI) * len);
    dash.draw(batch);
    dash.flip(true, true);
  }

  private AreaZone(float x, float y, float angle, float width, float height) {
    super(x, y, angle, width, height, BodyDef.BodyType.StaticBody, false,
        false, null, 0.0F, null, 1984);
  }

  public AreaZone(float x, float y, float angle, float width, float height, int flags) {
    this((flags & 1) != 0 ? 0.0F : x, (flags & 2) != 0 ? 0.0F : y, (flags & 4) != 0 ? 0.0F : angle,
        (flags & 8) != 0 ? 4.0F : width, (flags & 16) != 0 ? 4.0F : height);
  }

  public AreaZone() {
    this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31);
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }

  }
}
