/*
 * Captures the current frame as a PNG, saves it under the app's files directory, and offers it
 * through an Android share chooser with the app name and store link as text. Any failure during
 * capture or sharing shows a short toast instead. It also reports a fixed version string, and it
 * creates an interstitial ad manager whose ad is loaded at construction and shown asynchronously
 * on each resume.
 */
package com.melrifen.physics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import com.melrifen.physics.game.PlatformInfo;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.ScreenUtils;

import org.jetbrains.anko.AsyncKt;

import java.io.File;

public final class ScreenshotSharer extends PlatformInfo {
    private final String appName;
    final Activity activity;
    private boolean connected;
    /**
     * A no-argument Handler is bound to the Looper of the thread that builds this object, so error
     * toasts are posted to that thread.
     */
    private final Handler handler = new Handler();
    private final InterstitialAdManager adManager;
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
            // The same path, screenshots/screenshot.png, is overwritten on every share.
            File file = new File(new File(this.activity.getFilesDir(), "screenshots"), "screenshot.png");
            String absolutePath = file.getAbsolutePath();
            int width = Gdx.graphics.getBackBufferWidth();
            int height = Gdx.graphics.getBackBufferHeight();
            // Pack alignment 1 makes rows read tightly packed, so width*height*4 bytes fill the
            // RGBA8888 pixmap exactly.
            Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
            Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
            try {
                // The true argument flips rows, because the GL framebuffer origin is bottom-left
                // while PNG rows run top-down.
                pixmap.getPixels().put(ScreenUtils.getFrameBufferPixels(0, 0, width, height, true));
                FileHandle handle = Gdx.files.absolute(absolutePath);
                PixmapIO.writePNG(handle, pixmap);
            } finally {
                // Frees the pixmap's native memory even when reading or writing the PNG throws.
                pixmap.dispose();
            }
            // FileProvider turns the private file into a content URI; getUriForFile throws unless
            // a provider with this authority covers the path. Any such exception falls into the
            // toast branch below.
            Uri screenshot = FileProvider.getUriForFile(this.activity, this.packageName + ".fileprovider", file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, this.appName);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey! Check out " + this.appName + "\nGet it FREE on Play Store:\n" + this.storeUrl);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, screenshot);
            // Lets the receiving app read the content URI without storage permissions.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(Intent.createChooser(intent, this.appName + ": share screenshot"));
        } catch (Exception e) {
            // Posted through the handler because a Toast needs a Looper thread, while this method
            // may run on the rendering thread.
            this.handler.post(new ScreenshotToastRunnable(this, "Unable to take screenshot"));
        }
    }

    public ScreenshotSharer(Activity activity) {
        this.activity = activity;
        this.packageName = this.activity.getPackageName();
        this.storeUrl = "http://play.google.com/store/apps/details?id=" + this.packageName;
        // The app name is the activity's application label, read from resources.
        this.appName = this.activity.getResources().getString(this.activity.getApplicationInfo().labelRes);
        this.adManager = new InterstitialAdManager(this.activity);
        this.adManager.loadAd();
    }

    /**
     * Each resume increments the ad manager's counter and runs ShowAdTask in the background
     * through Anko's doAsync.
     */
    @Override
    public final void resume() {
        if (adManager != null) {
            adManager.adCounter++;
            AsyncKt.doAsync(adManager, null, new ShowAdTask(adManager));
        }
    }
}
