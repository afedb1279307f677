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
        String simpleName = this.getClass().getSimpleName();
        return simpleName;
    }

    public void onEnter() {
        this.startTime = System.nanoTime();
    }

    public void onExit() {
    }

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
        Vector2 vector2 = this.touch;
        this.tmp.set(screenX, screenY, 0.0f);
        this.game.stage.getViewport().getCamera().unproject(this.tmp, 0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        vector2.set(this.tmp.x, this.tmp.y);
        vector2 = this.pos;
        // Cast a pick ray through the screen point and intersect it with the z = 0 plane.
        Camera camera = this.game.camera;
        float f2 = (float) screenX;
        float f3 = (float) screenY;
        float width = (float) Gdx.graphics.getWidth();
        float height = (float) Gdx.graphics.getHeight();
        Vector3 vector3 = this.tmp.set(camera.getPickRay(f2, f3, 0.0f, 0.0f, width, height).direction);
        vector3 = vector3.scl(camera.position.z / -this.tmp.z);
        vector3.add(camera.position);
        vector2.set(this.tmp.x, this.tmp.y);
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
        this.updateTouch(screenX, screenY, pointer, this.button);
        this.onTouchDragged();
        return false;
    }
}
