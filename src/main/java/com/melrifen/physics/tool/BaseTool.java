/*
 * Common base for the scene's touch tools: each touchDown, touchDragged and touchUp first converts
 * the screen point into two coordinates, then calls the matching hook that subclasses override.
 * touch holds the point in the stage viewport's camera space, and pos holds where the scene
 * camera's pick ray meets the z = 0 plane. commit installs the tool on the scene, and onEnter
 * records startTime so subclasses can tell a short tap from a hold. Every handler returns false,
 * so the event is not consumed.
 */
package com.melrifen.physics.tool;

import com.melrifen.physics.PhysicsScene;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;

public class BaseTool extends InputAdapter {
    protected final PhysicsScene game;
    Vector2 touch;
    final Vector2 pos;
    int pointer;
    private final Vector3 tmp;
    long startTime;
    int button;

    public void onTouchDown() {
    }

    public void onTouchDragged() {
    }

    public void onTouchUp() {
    }

    public BaseTool(PhysicsScene game) {
        super();
        this.game = game;
        touch = new Vector2();
        pos = new Vector2();
        tmp = new Vector3();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public void onEnter() {
        this.startTime = System.nanoTime();
    }

    public void onExit() {
    }

    /**
     * Default hand-off entry that keeps nothing and returns this; tools that track a body override
     * it.
     */
    public BaseTool beginAt(Vector2 touch, Body body) {
        return this;
    }

    public final BaseTool commit() {
        this.game.setTool(this);
        return this;
    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    private void updateTouch(int screenX, int screenY, int pointer, int button) {
        this.tmp.set(screenX, screenY, 0.0f);
        this.game.stage.getViewport().getCamera().unproject(this.tmp, 0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        touch.set(this.tmp.x, this.tmp.y);
        // Cast a pick ray through the screen point and intersect it with the z = 0 plane.
        Camera camera = this.game.camera;
        this.tmp.set(camera.getPickRay(screenX, screenY, 0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight()).direction);
        // Scaling by position.z / -direction.z gives the ray a z step of -position.z, so adding
        // the camera position lands on z = 0; a camera at z 10 with direction z -0.5 gives factor
        // 20.
        this.tmp.scl(camera.position.z / -this.tmp.z);
        this.tmp.add(camera.position);
        pos.set(this.tmp.x, this.tmp.y);
        this.pointer = pointer;
        this.button = button;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        this.updateTouch(screenX, screenY, pointer, button);
        this.onTouchDown();
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        this.updateTouch(screenX, screenY, pointer, button);
        this.onTouchUp();
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        // touchDragged carries no button, so the one from the last down or up event is kept.
        this.updateTouch(screenX, screenY, pointer, this.button);
        this.onTouchDragged();
        return false;
    }
}
