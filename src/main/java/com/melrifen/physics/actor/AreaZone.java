/*
 * Draws a static sensor rectangle as a filled, tinted sprite outlined by dashes, taking position
 * and angle from the Box2D body each frame. createFixtures, run from PhysicsEntity.createBody,
 * adds a sensor box of the zone's size and only then sets its collision filter, because setFilter
 * needs a fixture to exist. draw fills the rectangle, then moves dashOffset along the top edge and
 * along the right edge. For each position, drawDashes also draws a mirror image through the
 * center, which covers the bottom and left edges. Both sprites and dashOffset are shared state
 * that draw rewrites on every call.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.ui.SkinUtilsKt;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import ktx.math.Vector2Kt;
import kotlin.jvm.internal.Intrinsics;

public final class AreaZone extends PhysicsEntity {

  public static final Companion Companion = new Companion((byte) 0);

  /**
   * Shared by every zone, so draw resets the dash's flip and rotation before each edge pass.
   */
  private static final Sprite dash = SkinUtilsKt.createSprite("area-dash", 0.5F, 0.1F,
      new Color(-16777080));

  private static final Sprite rect = SkinUtilsKt.createRegionSprite("white",
      1f, 1f, new Color(-222));

  @Override
  public final void createFixtures() {
    // Flags 28 keep width and height and zero the box offset. Flags 18 take density from the
    // entity and zero restitution, leaving the fixture a sensor with this zone as user data.
    addFixture(this,
        boxShape(this, width, height, 0.0F, 0.0F, 0.0F, 28, null),
        0.0F, true, this, 0.0F, 18, null);
    setFilter((short) 2, (short) -1);
  }

  private final transient Vector2 dashOffset = Vector2Kt.vec2(0.0F, 0.0F);

  @Override
  public final void draw(Batch batch, float delta) {
    Intrinsics.checkParameterIsNotNull(batch, "batch");
    Vector2 center = this.getBody().getPosition();
    float rotation = this.getBody().getAngle();
    float horizontalStep;
    float horizontalSpan;

    float verticalStep;
    float verticalSpan;

    rect.setCenter(center.x, center.y);
    rect.setScale(width, height);
    rect.setRotation(getBody().getAngle() * MathUtils.radiansToDegrees);

    rect.draw(batch);

    // Dashes along the top and bottom edges
    dash.setFlip(true, true);
    dash.setRotation(rect.getRotation());
    horizontalSpan = width - dash.getWidth() + dash.getHeight();
    // The step splits the span into a whole number of gaps close to two dash widths. For a zone 4
    // wide and a dash 0.5 wide and 0.1 high, the span is 3.6 and 3.6/1.0 rounds to 4. That gives a
    // step of 0.9 and five dashes from -1.8 to 1.8.
    horizontalStep = horizontalSpan / MathUtils.round(horizontalSpan / (dash.getWidth() * 2));
    dashOffset.set(-horizontalSpan / 2, height / 2);

    int horizontalDashes = MathUtils.round(horizontalSpan / horizontalStep) + 1;
    int i = 0;
    int lastHorizontal = horizontalDashes - 1;
    if (0 <= lastHorizontal)
      while (true) {
        Intrinsics.checkExpressionValueIsNotNull(center, "center");
        drawDashes(batch, center, rotation);
        dashOffset.x += horizontalStep;
        if (i == lastHorizontal)
          break;

        ++i;
      }

    // Dashes along the left and right edges
    dash.setFlip(false, false);
    // Adding 90 degrees turns the dashes to run along the vertical edges, measured from the zone's
    // own rotation.
    dash.setRotation(dash.getRotation() + 90);
    verticalSpan = height - dash.getWidth() + dash.getHeight();
    verticalStep = verticalSpan / MathUtils.round(verticalSpan / (dash.getWidth() * 2));
    dashOffset.set(width / 2, -verticalSpan / 2);

    int verticalDashes = MathUtils.round(verticalSpan / verticalStep) + 1;
    int j = 0;
    int lastVertical = verticalDashes - 1;
    if (0 <= lastVertical)
      while (true) {
        Intrinsics.checkExpressionValueIsNotNull(center, "center");
        drawDashes(batch, center, rotation);
        dashOffset.y += verticalStep;
        if (j == lastVertical)
          break;

        ++j;
      }
  }

  // Draws the dash at dashOffset and its mirror on the opposite side of the center.
  private void drawDashes(Batch batch, Vector2 center, float rotation) {
    Intrinsics.checkParameterIsNotNull(batch, "batch");
    Intrinsics.checkParameterIsNotNull(center, "center");
    float len = dashOffset.len();
    float angle = dashOffset.angleRad() + rotation;
    dash.setCenter(center.x + MathUtils.cos(angle) * len, center.y + MathUtils.sin(angle) * len);
    dash.draw(batch);
    dash.flip(true, true);
    dash.setCenter(center.x + MathUtils.cos(angle + MathUtils.PI) * len,
        center.y + MathUtils.sin(angle + MathUtils.PI) * len);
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
