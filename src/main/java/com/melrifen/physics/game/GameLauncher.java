/*
 * Connects the libGDX lifecycle to the game. create publishes the platform services into GameApp's
 * static fields, counts the launch, builds GameApp and loads its assets synchronously. It then
 * builds the default UI skin and registers the Color tween accessor before the first screen
 * starts. resize and render forward to GameApp.instance, and dispose frees the assets.
 */
package com.melrifen.physics.game;

import com.melrifen.physics.GameSettings;
import com.melrifen.physics.tween.ColorSerializer;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import aurelienribon.tweenengine.Tween;
import ktx.scene2d.Scene2DSkin;

/** The game's entry point, handed to the libGDX backend with the platform's services */
public final class GameLauncher implements ApplicationListener {
    private final PlatformInfo platform;
    private final AnalyticsLogger analytics;
    private final GameServices gameServices;

    public GameLauncher(PlatformInfo platform, AnalyticsLogger analytics, GameServices gameServices) {
        this.platform = platform;
        this.analytics = analytics;
        this.gameServices = gameServices;
    }

    @Override
    public void create() {
        GameApp.platform = platform;
        GameApp.analytics = analytics;
        GameApp.gameServices = gameServices;
        GameApp.pref = new GameSettings();
        GameSettings.IntSetting launch = GameApp.pref.launch;
        // Adds one to the stored launch count, so 4 becomes 5. The cast requires the setting to
        // hold an Integer.
        launch.setValue(GameApp.pref, GameSettings.properties[0], (Integer) launch.getValue(GameApp.pref, GameSettings.properties[0]) + 1);

        new GameApp();
        // Blocks until loading is done, because the atlas and font read below must already be
        // loaded.
        GameApp.assets.finishLoading();
        Skin skin = new Skin((TextureAtlas) GameApp.assets.atlas.getAsset());
        // Added before skin.load so that styles in the JSON can refer to the font by the name
        // default-font.
        skin.add("default-font", GameApp.assets.font.getAsset(), BitmapFont.class);
        skin.load(Gdx.files.internal("packs/ui.json"));
        Scene2DSkin.INSTANCE.setDefaultSkin(skin);
        // Lets tweens animate Color objects, such as the hat's stage flash. This must happen
        // before any Color tween starts.
        Tween.registerAccessor(Color.class, new ColorSerializer());

        GameApp.instance.onCreate();
        GameApp.instance.newScreen();
    }

    @Override
    public void resize(int width, int height) {
        GameApp.instance.onResize(width, height);
    }

    @Override
    public void render() {
        GameApp.instance.onUpdate(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        platform.resume();
    }

    @Override
    public void dispose() {
        GameApp.assets.dispose();
    }
}
