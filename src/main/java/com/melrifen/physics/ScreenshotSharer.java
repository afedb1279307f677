package com.melrifen.physics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import com.melrifen.physics.game.PlatformInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;

import org.jetbrains.anko.AsyncKt;

import java.io.File;

public final class ScreenshotSharer extends PlatformInfo {
    private final String appName;
    final Activity activity;
    private boolean connected;
    private final Handler handler = new Handler();
    private final InterstitialAdManager helper;
    private final String packageName;
    private final String storeUrl;
    private final String version = "1.0 beta 3";

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean isEnabled() {
        return this.connected;
    }

    @Override
    public final void shareScreenshot() {
        try {
            File file = new File(new File(this.activity.getFilesDir(), "screenshots"), "screenshot.png");
            String absolutePath = file.getAbsolutePath();
            int width = Gdx.graphics.getBackBufferWidth();
            int height = Gdx.graphics.getBackBufferHeight();
            Gdx.gl.glPixelStorei(3333, 1);
            Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
            try {
                pixmap.getPixels().put(ScreenUtils.getFrameBufferPixels(0, 0, width, height, true));
                FileHandle handle = Gdx.files.absolute(absolutePath);
                PixmapIO.writePNG(handle, pixmap);
            } finally {
                pixmap.dispose();
            }
            Uri screenshot = FileProvider.getUriForFile(this.activity, this.packageName + ".fileprovider", file);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", this.appName);
            intent.putExtra("android.intent.extra.TEXT", "Hey! Check out " + this.appName + "\nGet it FREE on Play Store:\n" + this.storeUrl);
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.STREAM", screenshot);
            intent.addFlags(1);
            this.activity.startActivity(Intent.createChooser(intent, this.appName + ": share screenshot"));
        } catch (Exception e) {
            this.handler.post(new ScreenshotToastRunnable(this, "Unable to take screenshot"));
        }
    }

    public ScreenshotSharer(Activity activity) {
        this.activity = activity;
        this.packageName = this.activity.getPackageName();
        this.storeUrl = "http://play.google.com/store/apps/details?id=" + this.packageName;
        this.appName = this.activity.getResources().getString(this.activity.getApplicationInfo().labelRes);
        InterstitialAdManager manager = new InterstitialAdManager(this.activity);
        manager.loadAd();
        this.helper = manager;
    }

    @Override
    public final void resume() {
        InterstitialAdManager helper = this.helper;
        if (helper != null) {
            helper.adCounter++;
            AsyncKt.doAsync(helper, null, new ShowAdTask(helper));
        }
    }
}
