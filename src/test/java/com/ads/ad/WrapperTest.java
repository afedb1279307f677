/*
 * Runs the app's Android wrapper screens under Robolectric: the splash screen and its permission
 * request, the two activities that copy bundled data into the game's OBB file, failure when the
 * OBB folder cannot be made, and the banner calls. Each test drives activities through
 * ActivityController, advances the main looper by hand, and checks the next started intent, the
 * file written on the simulated external storage and the texts shown. Copy tests poll with
 * idleUntil because the copying runs off the main thread.
 */
package com.ads.ad;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrifen.physics.AndroidLauncher;
import com.miui.zeus.mimo.sdk.ad.StandInAdWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WrapperTest {
    /**
     * The OBB path under the simulated external storage that the copy activities are expected to
     * write.
     */
    private static File obb() {
        return new File(Environment.getExternalStorageDirectory(), "Android/obb/com.melrifen.physics/main.1.com.melrifen.physics.obb");
    }

    private static byte[] asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole asset so expected bytes can be compared with the written file.
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Waits for the copying thread, running what it posts to the main thread. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with 10 ms sleeps, about 2 seconds, and then returns without
        // failing; the assertions after it catch a copy that never finished.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent next(ActivityController<?> controller) {
        // Takes the next started intent off the queue, so a later call returns null unless another
        // activity was started.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** The launcher shows the splash, and the splash ad's callback opens the game. */
    @Test
    public void splashLeadsToTheGame() {
        // With the permission granted in advance, the splash does not ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melrifen.physics");
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class, launcher).setup();
        // Nothing starts at once; the game opens only after a second of main-looper time has
        // passed.
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AndroidLauncher.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    /** On a first launch the splash waits for the phone-state answer, then opens the game once. */
    @Test
    public void splashWaitsForThePermissionAnswer() {
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class).setup();
        // Without the grant, the first thing started is the permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(splash).getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds without an answer start nothing, so the splash is waiting on the request.
        assertNull(next(splash));
        // Even a denial opens the game.
        splash.get().onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(AndroidLauncher.class.getName(), next(splash).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No second start follows, so the game opens only once.
        assertNull(next(splash));
    }

    /** FirstActivity copies the OBB with its progress and opens the game; a second start goes straight on. */
    @Test
    public void firstActivityCopiesTheObb() throws Exception {
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        byte[] obb = asset("main.1.com.melrifen.physics.obb");
        // Waits both for the activity to finish and for the file to reach the asset's full length.
        idleUntil(() -> first.get().isFinishing() && obb().length() == obb.length);
        assertArrayEquals(asset("main.1.com.melrifen.physics.obb"), Files.readAllBytes(obb().toPath()));
        // The first child of the content view ends at the 100.0% progress text.
        assertEquals("数据包解压100.0%", ((TextView) ((android.view.ViewGroup) shadowOf(first.get()).getContentView()).getChildAt(0)).getText().toString());
        assertEquals(AndroidLauncher.class.getName(), next(first).getComponent().getClassName());

        // With the OBB already present, the new activity finishes at once and opens the game.
        ActivityController<FirstActivity> again = Robolectric.buildActivity(FirstActivity.class).setup();
        assertTrue(again.get().isFinishing());
        assertEquals(AndroidLauncher.class.getName(), next(again).getComponent().getClassName());
    }

    /** LargeExDataCopyActivity joins the data parts in order into the OBB, then opens the game. */
    @Test
    public void largeDataCopyJoinsTheParts() throws Exception {
        ActivityController<LargeExDataCopyActivity> copy = Robolectric.buildActivity(LargeExDataCopyActivity.class).setup();
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        // The expected file is every part in data, joined in the order the asset list returns.
        for (String part : RuntimeEnvironment.getApplication().getAssets().list("data")) joined.write(asset("data/" + part));
        idleUntil(() -> copy.get().isFinishing());
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(obb().toPath()));
        android.view.ViewGroup views = (android.view.ViewGroup) shadowOf(copy.get()).getContentView();
        // The view shows two parts in all, with the second and last part as current.
        assertEquals("此游戏共 2 个数据包", ((TextView) views.getChildAt(0)).getText().toString());
        assertEquals("当前正在解压第 2 个数据包", ((TextView) views.getChildAt(1)).getText().toString());
        assertEquals(AndroidLauncher.class.getName(), next(copy).getComponent().getClassName());

        ActivityController<LargeExDataCopyActivity> again = Robolectric.buildActivity(LargeExDataCopyActivity.class).setup();
        assertTrue(again.get().isFinishing());

        // A 3-byte file is not accepted as complete; the next start copies again and ends with the
        // full joined data.
        Files.write(obb().toPath(), new byte[]{1, 2, 3});
        ActivityController<LargeExDataCopyActivity> partial = Robolectric.buildActivity(LargeExDataCopyActivity.class).setup();
        idleUntil(() -> partial.get().isFinishing());
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(obb().toPath()));
    }

    /** Where the OBB folder can't be made, each copy says so and closes without opening the game. */
    @Test
    public void copiesReportFailure() throws Exception {
        // Makes Android/obb, then puts a plain file where the package folder should be, so that
        // folder cannot be created.
        obb().getParentFile().getParentFile().mkdirs();
        obb().getParentFile().createNewFile();
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        idleUntil(() -> first.get().isFinishing());
        assertEquals("数据包解压失败", ShadowToast.getTextOfLatestToast());
        assertNull(next(first));
        // Cleared so the next assertion sees only the second activity's toast.
        ShadowToast.reset();
        ActivityController<LargeExDataCopyActivity> copy = Robolectric.buildActivity(LargeExDataCopyActivity.class).setup();
        idleUntil(() -> copy.get().isFinishing());
        assertEquals("数据包解压失败", ShadowToast.getTextOfLatestToast());
        assertNull(next(copy));
    }

    /** ADCode's banner calls: createBanner loads and shows a banner over the game's content; hideBanner hides it. */
    @Test
    public void bannerShowsAndHides() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The game activity has to exist first, since the banner is added over its content.
        AndroidLauncher game = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        ADCode.createBanner(1);
        ADCode.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The game's view plus the banner, with the banner added second at index 1.
        assertEquals(2, content.getChildCount());
        View banner = content.getChildAt(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // bannerAd is private and static, so it is read through reflection to check that the ad
        // was shown exactly once.
        Field bannerAd = ADCode.class.getDeclaredField("bannerAd");
        bannerAd.setAccessible(true);
        assertEquals(1, ((StandInAdWorker) bannerAd.get(null)).shown);
        ADCode.hideBanner();
        // Runs the work posted to the main looper before checking that the banner is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
