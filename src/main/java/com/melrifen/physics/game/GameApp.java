/*
 * Root screen that holds static references to shared services and assets, and delegates update and
 * resize to one current child screen. Construction records the instance and creates Assets, which
 * queues every load. The update step times the child's update and stores the nanoseconds for
 * getFrameNanos, which StatsTable reads each frame.
 */
package com.melrifen.physics.game;

import com.melrifen.physics.BaseScreen;
import com.melrifen.physics.GameSettings;
import com.melrifen.physics.PhysicsScene;
import com.badlogic.gdx.Gdx;

public final class GameApp extends BaseScreen {
    private BaseScreen screen;
    public static GameApp instance;
    public static Assets assets;
    public static PlatformInfo platform;
    public static AnalyticsLogger analytics;
    public static GameSettings pref;
    public static GameServices gameServices;

    public GameApp() {
        instance = this;
        assets = new Assets();
    }

    /**
     * Replaces the child with a fresh PhysicsScene, sizes it to the current window at once, and
     * sets parent to the screen it replaced, which is null on the first call.
     */
    public final GameApp newScreen() {
        BaseScreen newScreen = new PhysicsScene();
        BaseScreen oldScreen = screen;
        screen = newScreen;
        if(screen != null) {
            onResize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            parent = oldScreen;
        }
        return this;
    }

    transient com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

    @Override
    public final void onCreate() {
    }

    private static long frameNanos = 0;

    @Override
    public final void onUpdate(float deltaTime) {
        long nanos = System.nanoTime();
        if(screen != null) screen.onUpdate(deltaTime);
        frameNanos = System.nanoTime() - nanos;
    }

    @Override
    public final void onResize(int screenWidth, int screenHeight) {
        // The batch takes the viewport camera's combined matrix before the child resizes; while
        // batch is unset, this step is skipped.
        if(batch != null) batch.setProjectionMatrix(viewport.getCamera().combined);
        if(screen != null) screen.onResize(screenWidth, screenHeight);
    }

    private static final BreakpointViewport viewport = new BreakpointViewport();

    public static final Services services = new Services();
    public static final class Services {
        private Services() {}
        public static Assets getAssets() {return assets;}
        public static GameSettings getPrefs() {return pref;}
        public static PlatformInfo getPlatform() {return platform;}
        public static AnalyticsLogger getAnalytics() {return analytics;}
        public static GameServices getGameServices() {return gameServices;}
        /**
         * Depends on platform having been assigned, which this class does not do.
         */
        public boolean allLevelsUnlocked() {return platform.isDebug();}
        public void playSound() {SoundEffect.swoosh.play();}
    }

    public static long getFrameNanos() {
        return frameNanos;
    }

    public static BreakpointViewport getViewport() {
        return viewport;
    }
}
