package com.melrifen.physics.game;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/** What the platform offers the game */
public abstract class PlatformInfo {
    public abstract String getVersion();

    public abstract boolean isEnabled();

    public abstract void shareScreenshot();

    public void resume() {
    }

    /** Editor and debug aids, reached when the log level is set to debug */
    public boolean isDebug() {
        return Gdx.app.getLogLevel() >= Application.LOG_DEBUG;
    }

    public boolean isDoubleTapEnabled() {
        return isDebug();
    }
}
