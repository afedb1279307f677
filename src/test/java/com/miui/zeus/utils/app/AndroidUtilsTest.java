/*
 * Checks the AndroidUtils helpers against Robolectric's shadowed platform. Shadow calls set up
 * packages, archive signatures, permissions, system properties, telephony and Wi-Fi state, the
 * default locale and screen qualifiers, and each test then compares helper results with values
 * derived from that setup. Device-id helpers are checked against an MD5 hex digest computed in the
 * test itself. Each test first registers the application with ContextHolder.
 */
package com.miui.zeus.utils.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.miui.zeus.utils.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWifiInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {
    /**
     * A second package name, installed only by tests that call install().
     */
    private static final String OTHER = "com.example.other";
    private Application app;
    private String pkg;
    private ShadowPackageManager spm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        spm = shadowOf(app.getPackageManager());
        ContextHolder.setContext(app);
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes. %032x restores leading zeros that BigInteger drops,
     * and signum 1 keeps the value non-negative.
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    /**
     * Registers a package with version 2.1 / 21. It gets its own ApplicationInfo, whose enabled
     * flag defaults to true; the version-code check below flips that flag.
     */
    private void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "2.1";
        info.versionCode = 21;
        info.applicationInfo = new ApplicationInfo();
        spm.installPackage(info);
    }

    @Test
    public void packageAndVersionInfo() throws Exception {
        PackageInfo own = app.getPackageManager().getPackageInfo(pkg, 0);
        assertEquals(own.versionName, AndroidUtils.getAppVersionName(app));
        assertEquals(own.versionCode, AndroidUtils.getAppVersionCode(app));
        assertTrue(AndroidUtils.isPackageInstalled(app, pkg));

        install(OTHER);
        assertEquals("2.1", AndroidUtils.getVersionName(app, OTHER));
        assertEquals(21, AndroidUtils.getVersionCode(app, OTHER));
        // A disabled package yields -2, which is kept apart from the -1 returned for a package
        // that isn't installed.
        spm.getInternalMutablePackageInfo(OTHER).applicationInfo.enabled = false;
        assertEquals(-2, AndroidUtils.getVersionCode(app, OTHER));

        assertFalse(AndroidUtils.isPackageInstalled(app, "com.example.missing"));
        assertNull(AndroidUtils.getVersionName(app, "com.example.missing"));
        assertEquals(-1, AndroidUtils.getVersionCode(app, "com.example.missing"));
    }

    @Test
    public void signatureDigestIsHexOfArchiveSignature() {
        String apk = "/sdcard/ad.apk";
        PackageInfo info = new PackageInfo();
        info.packageName = OTHER;
        // Expected "01ab7f80": each byte becomes two hex digits, 0x01 keeps its leading zero and
        // 0xab and 0x80 read as unsigned.
        info.signatures = new Signature[]{new Signature(new byte[]{0x01, (byte) 0xab, 0x7f, (byte) 0x80})};
        spm.setPackageArchiveInfo(apk, info);

        assertEquals("01ab7f80", AndroidUtils.getSignatureDigest(app, apk));
        assertEquals(OTHER, AndroidUtils.getArchivePackageName(app, apk));
        // A path with no registered archive info gives null.
        assertNull(AndroidUtils.getSignatureDigest(app, "/sdcard/none.apk"));
    }

    @Test
    public void permissionChecks() {
        PackageInfo own = spm.getInternalMutablePackageInfo(pkg);
        // Only CAMERA is listed in the package's requested permissions; RECORD_AUDIO is not, and
        // the two checks differ accordingly.
        own.requestedPermissions = new String[]{Manifest.permission.CAMERA};

        assertTrue(AndroidUtils.hasPermission(app, Manifest.permission.CAMERA));
        assertFalse(AndroidUtils.hasPermission(app, Manifest.permission.RECORD_AUDIO));
        // The granted case must also be logged at debug level under the AndroidUtils tag.
        assertTrue(ShadowLog.getLogsForTag("AndroidUtils").stream().anyMatch(
                l -> l.type == Log.DEBUG && l.msg.contains(Manifest.permission.CAMERA + " granted")));
    }

    @Test
    public void mainThreadAndProcessChecks() throws Exception {
        assertTrue(AndroidUtils.isMainThread());
        AndroidUtils.assertMainThread();
        assertThrows(RuntimeException.class, AndroidUtils::assertNotMainThread);

        // Starts true so that a throw inside the thread, which join() does not propagate, leaves
        // it true and fails the check.
        AtomicBoolean onMain = new AtomicBoolean(true);
        Thread t = new Thread(() -> {
            AndroidUtils.assertNotMainThread();
            onMain.set(AndroidUtils.isMainThread());
        });
        t.start();
        t.join();
        assertFalse(onMain.get());

        // Under Robolectric the app's process is named after its package.
        assertEquals(pkg, AndroidUtils.getCurrentProcessName(app));
        assertTrue(AndroidUtils.isMainProcess(app));
        assertTrue(AndroidUtils.isProcessRunning(app, pkg));
        assertFalse(AndroidUtils.isProcessRunning(app, OTHER));
    }

    @Test
    public void openUrlAndLaunchAppStartActivities() {
        assertTrue(AndroidUtils.openUrl("https://example.com/a?b=1", app));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/a?b=1"), view.getData());
        // openUrl starts from the Application context, so FLAG_ACTIVITY_NEW_TASK must be set. An
        // empty URL returns false and starts nothing.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(AndroidUtils.openUrl("", app));
        assertNull(shadowOf(app).getNextStartedActivity());

        install(OTHER);
        ComponentName main = new ComponentName(OTHER, OTHER + ".MainActivity");
        spm.addActivityIfNotPresent(main);
        // The activity needs a MAIN/LAUNCHER filter, otherwise the package has no launch intent to
        // start.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        spm.addIntentFilterForActivity(main, filter);

        assertTrue(AndroidUtils.launchApp(app, OTHER));
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
        assertFalse(AndroidUtils.launchApp(app, "com.example.missing"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deviceIdDigestsAreStableAndStored() throws Exception {
        // no telephony id yet: falls back to the imei system properties, nothing stored
        ShadowSystemProperties.override("ro.ril.miui.imei0", "861111111111111");
        assertEquals(md5("861111111111111"), AndroidUtils.getImei(app));
        assertNull(app.getSharedPreferences("_m_rec", Context.MODE_PRIVATE).getString("imei", null));

        // With the permission granted and a device id present, the digest is of that id, and the
        // raw id is stored under "imei".
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDeviceId("860000000000001");
        assertEquals(md5("860000000000001"), AndroidUtils.getImei(app));
        assertEquals("860000000000001",
                app.getSharedPreferences("_m_rec", Context.MODE_PRIVATE).getString("imei", null));
        // Once an id is stored, a changed device id is ignored: the digest stays that of the first
        // id.
        shadowOf(tm).setDeviceId("860000000000002");
        assertEquals(md5("860000000000001"), AndroidUtils.getImei(app));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals(md5("a1b2c3d4e5f60718"), AndroidUtils.getAndroidId(app));

        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("02:1a:11:f0:00:01");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        assertEquals(md5("02:1a:11:f0:00:01"), AndroidUtils.getMacAddress2(app));
    }

    @Test
    public void localeLanguageAndRegion() {
        // The default locale is JVM-wide, so it is restored in finally to keep it from leaking
        // into later tests.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("fr", "CA"));
            assertEquals("fr_CA", AndroidUtils.getLocale());
            assertEquals("fr", AndroidUtils.getLanguage());
            assertEquals("CA", AndroidUtils.getRegion());
            // With no MIUI properties this returns the string "android". Once
            // ro.miui.ui.version.name is set it returns "xiaomi".
            assertEquals("android", AndroidUtils.isMiui());

            // When these system properties are set, they take precedence over the default locale
            // for language and region.
            ShadowSystemProperties.override("persist.sys.language", "zh");
            ShadowSystemProperties.override("ro.miui.region", "IN");
            ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
            assertEquals("zh", AndroidUtils.getLanguage());
            assertEquals("IN", AndroidUtils.getRegion());
            assertEquals("xiaomi", AndroidUtils.isMiui());
            assertEquals("V140", AndroidUtils.getMiuiVersionName());
        } finally {
            Locale.setDefault(saved);
        }
    }

    /**
     * 360x640 dp at xhdpi (density 2) gives 720x1280 px, and dipToPx(15) gives 15 * 2 = 30.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screen() {
        assertEquals(2.0f, AndroidUtils.getDeviceDensity(app), 0f);
        assertEquals(720, AndroidUtils.getMinScreenSize(app));
        assertEquals(1280, AndroidUtils.getMaxScreenSize(app));
        assertEquals(30, AndroidUtils.dipToPx(app, 15));
        // The expected status-bar height comes from the framework's own dimen resource.
        int id = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(app.getResources().getDimensionPixelSize(id), AndroidUtils.getStatusBarHeight());
        assertTrue(AndroidUtils.getStatusBarHeight() > 0);
    }

    @Test
    public void drawableToBitmapDrawsWholeDrawable() {
        // The drawable records the bounds it is drawn with. drawableToBitmap must size the bitmap
        // from the intrinsic 30x20 and set bounds covering all of it. The translucent colour goes
        // with checking for ARGB_8888, a config that holds alpha.
        final Rect[] drawn = new Rect[1];
        ColorDrawable d = new ColorDrawable(0x80ff0000) { // translucent
            @Override public int getIntrinsicWidth() { return 30; }
            @Override public int getIntrinsicHeight() { return 20; }
            @Override public void draw(Canvas canvas) {
                drawn[0] = new Rect(getBounds());
                super.draw(canvas);
            }
        };
        Bitmap bitmap = AndroidUtils.drawableToBitmap(d);
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        assertEquals(new Rect(0, 0, 30, 20), drawn[0]);
    }
}
