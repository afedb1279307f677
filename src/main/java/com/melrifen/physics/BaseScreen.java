/*
 * Screen base offering empty create, resize and per-frame update hooks plus a link to a parent
 * screen.
 */
package com.melrifen.physics;

public class BaseScreen extends com.badlogic.gdx.ScreenAdapter {
    protected BaseScreen parent;

    public void onCreate() {
    }

    public void onResize(int width, int height) {
    }

    public void onUpdate(float delta) {
    }
}
