/*
 * Base class for physics actors. It keeps a pose and size in plain fields, builds a Box2D body
 * from them in createBody and then calls the overridable createFixtures; later it scales, moves,
 * rotates and filters that body. Shape builders return shared static shape objects, and addFixture
 * passes them straight to body.createFixture, so each built shape must be used before the next
 * build. Every method that touches body needs createBody to have run first; otherwise the
 * uninitialized-property exception is thrown. update and draw are empty hooks, updateModel maps
 * the body pose onto a 3D model, and yScale lets subclasses limit vertical scaling.
 */
package com.melrifen.physics.actor;

import com.melrifen.physics.PhysicsScene;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import ktx.math.Vector2Kt;
import kotlin.jvm.internal.Intrinsics;

public class PhysicsEntity {
  public static final Companion Companion = new Companion((byte)0);
  /**
   * These are shared, mutable builders: each call that returns one of them reconfigures the same
   * instance, so callers must not hold a returned shape across another builder call.
   */
  private static final BodyDef bodyDef = new BodyDef();
  private static final CircleShape circle = new CircleShape();
  private static final EdgeShape edge = new EdgeShape();
  static final PolygonShape poly = new PolygonShape();
  private static final Vector2 center = Vector2Kt.vec2(0.0F, 0.0F);
  /**
   * Scratch buffer for up to eight x,y pairs, the Box2D polygon vertex limit, reused by
   * scaleShapes.
   */
  private static final float[] vertices = new float[16];
  protected static final Vector2 scratch1 = Vector2Kt.vec2(0.0F, 0.0F);
  static final Vector2 scratch2 = Vector2Kt.vec2(0.0F, 0.0F);
  public transient Body body;
  float x;
  float y;
  float angle;
  public float width;
  public float height;
  private BodyDef.BodyType type;
  public boolean nested;
  private boolean sensor;
  private Shape.Type shapeType;
  float density;
  public final transient ModelInstance modelInstance;
  public transient boolean visible;
  public String id;

  public static Fixture addFixture(PhysicsEntity entity, Shape shape, float density, boolean sensor,
      Object userData, float restitution, int flags, Object extra) {
    // Bits 2, 4, 8 and 16 replace density, sensor, userData and restitution with the entity's
    // density, false, null and 0. Bit 1 and extra are not read.
    if ((flags & 2) != 0) {
      density = entity.density;
    }

    if ((flags & 4) != 0) {
      sensor = false;
    }

    if ((flags & 8) != 0) {
      userData = null;
    }

    if ((flags & 16) != 0) {
      restitution = 0.0F;
    }

    Intrinsics.checkParameterIsNotNull(shape, "shape");

    Body body = entity.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    Fixture fixture = body.createFixture(shape, density);
    fixture.setSensor(sensor);
    fixture.setUserData(userData);
    Intrinsics.checkExpressionValueIsNotNull(fixture, "this");
    fixture.setRestitution(restitution);
    return fixture;
  }

  public final CircleShape circleShape(float radius, float x, float y) {
    circle.setRadius(radius);
    circle.setPosition(center.set(x, y));
    return circle;
  }

  /**
   * Bit 2 makes a square from width, and bits 4 and 8 zero the offset. makeBox receives a zero
   * angle, so the box is axis-aligned in the body frame whatever angle is passed.
   */
  public static PolygonShape boxShape(PhysicsEntity entity, float width, float height, float x, float y, float angle, int flags, Object extra) {
    if ((flags & 2) != 0) {
      height = width;
    }

    if ((flags & 4) != 0) {
      x = 0.0F;
    }

    if ((flags & 8) != 0) {
      y = 0.0F;
    }

    return makeBox(width, height, x, y, 0.0F);
  }

  public static PolygonShape makeBox(float width, float height, float x, float y, float angle) {
    // setAsBox takes half extents, so a 4 by 0.25 box becomes half extents 2 and 0.125 around (x,
    // y).
    poly.setAsBox(width * 0.5F, 0.5F * height, center.set(x, y), angle);
    return poly;
  }

  public static EdgeShape makeEdge(float x1, float y1, float x2, float y2) {
    edge.set(x1, y1, x2, y2);
    return edge;
  }

  public final Body getBody() {
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    return body;
  }

  /**
   * The stored angle is in degrees and is converted to radians for Box2D. The body's user data is
   * set to this entity before createFixtures runs. createFixtures must come after body is
   * assigned, because addFixture reads it.
   */
  public void createBody(World world) {
    Intrinsics.checkParameterIsNotNull(world, "world");
    bodyDef.type = this.type;
    bodyDef.position.set(this.x, this.y);
    bodyDef.angle = this.angle * MathUtils.degreesToRadians;
    Body created = world.createBody(bodyDef);
    Intrinsics.checkExpressionValueIsNotNull(created, "world.createBody(bodyDef…angle * degRad\n        })");
    this.body = created;
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    body.setUserData(this);
    this.createFixtures();
  }

  public void createFixtures() {
    // Flags 26 use the entity density, null user data and zero restitution. A circle's radius is
    // half the width, and an edge is a horizontal segment of length width through the body origin.
    // Any other type becomes a width by height box.
    switch (shapeType) {
      case Circle: {
        addFixture(this, circleShape(this.width / 2.0F, 0.0F, 0.0F),
            0.0F, this.sensor, null, 0.0F, 26, null);
        break;
      }
      case Edge: {
        addFixture(this, makeEdge(-this.width / 2.0F, 0.0F,
            this.width / 2.0F, 0.0F), 0.0F, this.sensor, null, 0.0F, 26, null);
        break;
      }
      default: {
        addFixture(this, boxShape(this, this.width, this.height, 0.0F, 0.0F, 0.0F, 28, null),
            0.0F, this.sensor, null, 0.0F, 26, null);
        break;
      }
    }
  }

  /**
   * Hook for scaleUniform's vertical factor; an override returning 1 keeps the height unchanged.
   */
  public float yScale(float factor) {
    return factor;
  }

  /**
   * Rewrites every fixture shape in place. Polygon vertices are multiplied per axis and set back.
   * Circles scale their radius by xScale only and keep their position, and edge endpoints scale
   * per axis. Other shape types are left unchanged.
   */
  private static void scaleShapes(Body body, float xScale, float yScale) {
    Intrinsics.checkParameterIsNotNull(body, "body");

    Array<Fixture> fixtureList = body.getFixtureList();
    Intrinsics.checkExpressionValueIsNotNull(fixtureList, "body.fixtureList");
    for (Fixture fixture : fixtureList) {
      Intrinsics.checkExpressionValueIsNotNull(fixture, "fixture");
      Shape shape = fixture.getShape();
      if (shape instanceof PolygonShape) {
        int vertexCount = ((PolygonShape)shape).getVertexCount();

        for (int i = 0; i < vertexCount; ++i) {
          ((PolygonShape)shape).getVertex(i, scratch2);
          vertices[i * 2] = scratch2.x * xScale;
          vertices[i * 2 + 1] = scratch2.y * yScale;
        }
        ((PolygonShape)shape).set(vertices, 0, ((PolygonShape)shape).getVertexCount() * 2);
        continue;
      }

      if (shape instanceof CircleShape) {
        ((CircleShape)shape).setRadius(((CircleShape)shape).getRadius() * xScale);

      } else if (shape instanceof EdgeShape) {
        ((EdgeShape)shape).getVertex1(scratch1);
        scratch1.x *= xScale;
        scratch1.y *= yScale;
        ((EdgeShape)shape).getVertex2(scratch2);
        scratch2.x *= xScale;
        scratch2.y *= yScale;
        EdgeShape edgeShape = (EdgeShape)shape;
        edgeShape.set(scratch1.x, scratch1.y, scratch2.x, scratch2.y);
      }
    }
  }

  public void scaleAxis(float factor, int axis) {
    // An even axis scales x and an odd axis scales y. A negative odd axis gives -1 from %, so both
    // factors stay 1 and nothing changes.
    float xScale = axis % 2 == 0 ? factor : 1.0F;
    float yScale = axis % 2 == 1 ? factor : 1.0F;
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    scaleShapes(body, xScale, yScale);
    this.width = xScale * this.width;
    this.height *= yScale;
  }

  public void scaleUniform(float factor) {
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    // yScale is read twice, once for the shapes and once for height, so an override must return
    // the same value for the same factor.
    scaleShapes(body, factor, this.yScale(factor));
    this.width *= factor;
    this.height *= this.yScale(factor);
  }

  /**
   * Updates the stored x and y as well as the body, keeping the current body angle. translate, by
   * contrast, moves only the body and leaves x and y unchanged.
   */
  public void setPosition(float x, float y) {
    this.x = x;
    this.y = y;
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }
    body.setTransform(x, y, body.getAngle());
  }

  public final void translate(Vector2 offset) {
    Intrinsics.checkParameterIsNotNull(offset, "offset");
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    Vector2 position = getBody().getPosition();
    Intrinsics.checkExpressionValueIsNotNull(position, "body.position");
    Vector2 moved = Vector2Kt.plus(position, offset);

    body.setTransform(moved, getBody().getAngle());
  }

  public void setRotation(float rotation) {
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    // rotation is in radians. Adding 3600 before the modulo keeps angles down to -3600 degrees
    // positive: -pi/2 gives -90 + 3600 = 3510, which becomes 270. Values from 359.5 upward round
    // to 360.
    body.setTransform(getBody().getPosition(), rotation);

    // Keep the stored angle as whole degrees in [0, 360)
    this.angle = Math.round((3600.0F + getBody().getAngle() * MathUtils.radiansToDegrees) % 360.0F);
  }

  public final void setFilter(short categoryBits, short maskBits) {
    Body body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    // Only the first fixture's filter changes, so the body needs at least one fixture. The Filter
    // read from that fixture is edited and then written back with setFilterData, which is the step
    // that applies the new bits.
    Fixture fixture = body.getFixtureList().get(0);
    Intrinsics.checkExpressionValueIsNotNull(fixture, "body.fixtureList[0]");
    Filter filter = fixture.getFilterData();
    filter.categoryBits = categoryBits;
    filter.maskBits = maskBits;
    body = this.body;
    if (body == null) {
      Intrinsics.throwUninitializedPropertyAccessException("body");
    }

    fixture = body.getFixtureList().get(0);
    Intrinsics.checkExpressionValueIsNotNull(fixture, "body.fixtureList[0]");
    fixture.setFilterData(filter);
  }

  public void update(PhysicsScene game, float delta) {
    Intrinsics.checkParameterIsNotNull(game, "game");
  }

  public void updateModel(ModelInstance modelInstance, float delta) {
    Intrinsics.checkParameterIsNotNull(modelInstance, "modelInstance");
    Matrix4 transform = modelInstance.transform;
    // The model's depth scale reuses height, so a 3D model is as deep as it is tall.
    Matrix4 matrix = transform.setToTranslation(getBody().getPosition().x, getBody().getPosition().y, 0.0F);
    matrix.rotate(0.0F, 0.0F, 1.0F, MathUtils.radiansToDegrees * getBody().getAngle()).scale(width, height, height);
  }

  public void draw(Batch batch, float delta) {
    Intrinsics.checkParameterIsNotNull(batch, "batch");
  }

  private PhysicsEntity(float x, float y, float angle, float width, float height,
                       BodyDef.BodyType type, boolean nested, boolean sensor, Shape.Type shapeType, float density,
                       ModelInstance modelInstance) {
    Intrinsics.checkParameterIsNotNull(type, "type");
    Intrinsics.checkParameterIsNotNull(shapeType, "shapeType");
    this.x = x;
    this.y = y;
    this.angle = angle;
    this.width = width;
    this.height = height;
    this.type = type;
    this.nested = nested;
    this.sensor = sensor;
    this.shapeType = shapeType;
    this.density = density;
    this.modelInstance = modelInstance;
    this.visible = true;
    this.id = String.valueOf(this.hashCode());
  }

  // Each set bit in flags replaces the matching argument with its default.
  public PhysicsEntity(float x, float y, float angle, float width, float height,
      BodyDef.BodyType type,
      boolean nested, boolean sensor, Shape.Type shapeType, float density, ModelInstance modelInstance, int flags) {
    this((flags & 1) != 0 ? 0.0F : x,
        (flags & 2) != 0 ? 0.0F : y,
        (flags & 4) != 0 ? 0.0F : angle,
        (flags & 8) != 0 ? 0.0F : width,
        (flags & 16) != 0 ? 0.0F : height,
        (flags & 32) != 0 ? BodyDef.BodyType.KinematicBody : type,
        (flags & 64) != 0 ? false : nested,
        (flags & 128) != 0 ? false : sensor,
        (flags & 256) != 0 ? Shape.Type.Polygon : shapeType,
        (flags & 512) != 0 ? 0.05F : density,
        (flags & 1024) != 0 ? null : modelInstance);
  }

  public PhysicsEntity() {
    // Flags 2047 set every bit. This gives a kinematic polygon entity at the origin with size 0,
    // density 0.05 and no model, and it replaces the null type and shapeType before the null
    // checks run.
    this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, false, false, null, 0.0F, null, 2047);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }

  }
}
