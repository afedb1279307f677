/*
 * Static helpers that wrap Android platform services. They read package, archive and signature
 * data through PackageManager, inspect running processes and tasks through ActivityManager, and
 * resolve which package a caller uid and pid belong to. They also read hashed device identifiers,
 * system properties, locale and region, and compute display sizes. Most methods catch exceptions
 * and return a sentinel such as null, an empty string, -1 or false, so callers must check results
 * rather than expect exceptions. Screen sizes, status bar height and the raw device id are cached
 * in static fields after the first successful lookup and are never cleared.
 */
package com.miui.zeus.utils.app;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.miui.zeus.logger.Logger;
import com.miui.zeus.utils.ApplicationProvider;
import com.miui.zeus.utils.ContextHolder;
import com.miui.zeus.utils.KeyValueStore;
import com.miui.zeus.utils.StringDigest;
import com.miui.zeus.utils.codec.ByteEncoder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class AndroidUtils {
    private static final String TAG = "AndroidUtils";

    /**
     * Sentinel returned by the version-code lookups when the package or archive cannot be read.
     */
    private static final int NOT_FOUND = -1;
    /**
     * Sentinel returned only by getVersionCode, when the installed package exists but its
     * application is disabled.
     */
    private static final int DISABLED = -2;
    /**
     * Lazy caches where zero means not yet computed, so a real value of zero is recomputed on
     * every call.
     */
    private static int minScreenSize, maxScreenSize, statusBarHeight;

    private AndroidUtils() {
    }

    /**
     * Returns null for a null context, and falls back to the given context when it has no
     * application context.
     */
    public static Context getAppContext(Context context) {
        return context != null && context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Any failure, including an unknown package or a null context, yields null rather than an
     * exception, so every caller in this class must null-check the result.
     */
    public static PackageInfo getPackageInfo2(Context context, String pkgName, int flags) {
        PackageInfo info;
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getPackageInfo(pkgName, flags);
        } catch (Exception ignored) {
            info = null;
        }
        return info;
    }

    public static String getAppVersionName(Context context) {
        String pkgName = context.getPackageName();
        return getVersionName(context, pkgName);
    }

    /**
     * Returns null both when the package is not installed and when its versionName is unset.
     */
    public static String getVersionName(Context context, String pkgName) {
        String versionName = null;
        PackageInfo info = getPackageInfo2(context, pkgName, 0);
        if (info != null) {
            versionName = info.versionName;
        }
        return versionName;
    }

    public static int getAppVersionCode(Context context) {
        String pkgName = context.getPackageName();
        return getVersionCode(context, pkgName);
    }

    /**
     * Installed-package version with two sentinels: -1 when the package is missing and -2 when it
     * is disabled. The disabled check runs first, so a disabled package never reports its real
     * code.
     */
    public static int getVersionCode(Context context, String pkgName) {
        PackageInfo info = getPackageInfo2(context, pkgName, 0);
        if (info == null) {
            return NOT_FOUND;
        } else {
            if (!info.applicationInfo.enabled) {
                return DISABLED;
            }
            return info.versionCode;
        }
    }

    /**
     * Null when the package is missing; otherwise the signatures array from a GET_SIGNATURES
     * lookup.
     */
    public static Signature[] getSignatures(Context context, String pkgName) {
        PackageInfo pInfo = getPackageInfo2(context, pkgName, PackageManager.GET_SIGNATURES);
        if (pInfo != null) {
            return pInfo.signatures;
        }
        return null;
    }

    /**
     * Reads an APK file on disk rather than an installed package; a null context or path, or a
     * parse failure, gives null.
     */
    public static PackageInfo getArchivePackageInfo(Context context, String apkPath, int flags) {
        PackageInfo pkgInfo = null;
        if (context != null && apkPath != null) {
            try {
                PackageManager pm = context.getPackageManager();
                pkgInfo = pm.getPackageArchiveInfo(apkPath, flags);
            } catch (Exception ignored) {
            }
        }
        return pkgInfo;
    }

    public static String getArchivePackageName(Context context, String apkPath) {
        PackageInfo pkgInfo = getArchivePackageInfo(context, apkPath, 0);
        if (pkgInfo != null) {
            return pkgInfo.packageName;
        }
        return null;
    }

    public static String getArchiveVersionName(Context context, String apkPath) {
        String versionName = null;
        PackageInfo pkg = getArchivePackageInfo(context, apkPath, 0);
        if (pkg != null)
            versionName = pkg.versionName;
        return versionName;
    }

    /**
     * Unlike getVersionCode, this never returns -2, because an archive has no enabled state.
     */
    public static int getArchiveVersionCode(Context context, String apkPath) {
        PackageInfo pkg = getArchivePackageInfo(context, apkPath, 0);
        if (pkg != null)
            return pkg.versionCode;
        return NOT_FOUND;
    }

    public static Signature[] getArchiveSignatures(Context context, String apkPath) {
        PackageInfo pkgInfo = getArchivePackageInfo(context, apkPath, PackageManager.GET_SIGNATURES);
        if (pkgInfo != null)
            return pkgInfo.signatures;
        return null;
    }

    /**
     * Despite the name, the second argument is an APK path, not a package name. Only the first
     * signature is used, and its raw bytes are encoded with ByteEncoder; an unreadable archive or
     * an empty signature array gives null.
     */
    public static String getSignatureDigest(Context context, String apkPath) {
        Signature[] signatures = getArchiveSignatures(context, apkPath);
        if (signatures != null && signatures.length > 0) {
            Signature signature = signatures[0];
            byte[] sig = signature.toByteArray();
            return ByteEncoder.encode(sig);
        }
        return null;
    }

    /**
     * Comparing loopers works because a thread without a looper has myLooper() null, which never
     * equals the main looper.
     */
    public static void assertNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new RuntimeException("Should not run on main thread.");
        }
    }

    public static void assertMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("Must run on main thread.");
        }
    }

    /**
     * Asks for only the most recent task and compares its top activity's package with this app's
     * package; any exception, including a missing top activity, is swallowed and gives false.
     */
    public static boolean isAppOnTop(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tkInfo = am.getRunningTasks(1);
            if (tkInfo != null && !tkInfo.isEmpty() && tkInfo.get(0).topActivity.getPackageName().equals(
                    context.getPackageName())) {
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * A package counts as running if it is the process name or appears in the process's package
     * list, so packages sharing a process are also found. An empty or null name returns false
     * without querying ActivityManager.
     */
    public static boolean isProcessRunning(Context context, String pkgName) {
        if (!TextUtils.isEmpty(pkgName)) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();

            for (int i = 0; list != null && i < list.size(); i++) {
                ActivityManager.RunningAppProcessInfo info = list.get(i);
                if (pkgName.equals(info.processName)) {
                    return true;
                }
                String[] sublist = info.pkgList;
                for (int j = 0; sublist != null && j < sublist.length; j++) {
                    if (pkgName.equals(sublist[j])) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Requires both a PackageInfo and its applicationInfo; a lookup failure counts as not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo2(context, packageName, 0);
        return packageInfo != null && packageInfo.applicationInfo != null;
    }

    /**
     * Checks this app's own package through PackageManager. An exception is logged and treated as
     * denied, and the outcome is always logged at debug level.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            result = pm.checkPermission(permission, pkgName) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            result = false;
            Logger.error(TAG, "Check permission exception", e);
        }

        Logger.debug(TAG, String.format("Check permission %s %s %s", context.getPackageName(),
                permission, result ? "granted" : "denied"));
        return result;
    }

    /**
     * True only when the current process name equals the package name; a failed lookup returns an
     * empty name and so gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        return TextUtils.equals(context.getPackageName(), processName);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Finds the entry whose pid matches this process. If the list is null, the loop throws and the
     * exception is logged; the empty default is returned when nothing matches.
     */
    public static String getCurrentProcessName(Context context) {
        String name = "";
        int pid = Process.myPid();

        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    name = info.processName;
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "get current process name exception ", e);
        }

        Logger.debug(TAG, "current process name " + name + ", pid=" + pid);
        return name;
    }

    /**
     * Null-tolerant: a null ApplicationInfo is treated as non-system.
     */
    public static boolean isSystemApp(ApplicationInfo appInfo) {
        if (appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return true;
        }
        return false;
    }

    /**
     * When the package is missing, getPackageInfo2 returns null and dereferencing it throws; the
     * catch turns that into false.
     */
    public static boolean isSystemPackage(Context context, String pkgName) {
        boolean isSystem = false;
        try {
            PackageInfo info = getPackageInfo2(context, pkgName, 0);
            ApplicationInfo appInfo = info.applicationInfo;
            isSystem = isSystemApp(appInfo);
        } catch (Exception ignored) {
            isSystem = false;
        }
        return isSystem;
    }

    /**
     * Drawables without an intrinsic size report -1, so each dimension is clamped to at least 1.
     * For example, a plain color drawable yields a 1x1 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        // Opaque drawables use RGB_565 to halve memory; anything that may be transparent needs
        // ARGB_8888 to keep alpha.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, otherwise the drawable renders into its previous or
        // empty bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // Attaches a MiuiNotification extra so the notification is shown on behalf of targetPkg
    public static void fakeNotificationTargetPackage(final Notification notification, final String targetPkg) {
        // The extra object is fully built before it is attached in the last step. If the class or
        // any field is missing, the exception is logged and the notification is left unchanged.
        try {
            Class<?> klass = Class.forName("android.app.MiuiNotification");
            Object extraNotification = klass.newInstance();

            Field targetPkgField = klass.getDeclaredField("targetPkg");
            targetPkgField.setAccessible(true);
            targetPkgField.set(extraNotification, targetPkg);

            Field customizedIconField = klass.getDeclaredField("customizedIcon");
            customizedIconField.setAccessible(true);
            customizedIconField.set(extraNotification, true);

            Field extraField = notification.getClass().getField("extraNotification");
            extraField.setAccessible(true);
            extraField.set(notification, extraNotification);
        } catch (Exception e) {
            Logger.error(TAG, "fakeNotificationTargetPackage exception", e);
        }
    }

    /**
     * Returns true once startActivity is called, without checking that any app handled the URL. An
     * empty URL returns false, and a start failure such as no matching activity is logged and
     * returns false.
     */
    public static boolean openUrl(String url, Context ctx) {
        try {
            Logger.info(TAG, "open Url " + url);
            if (!TextUtils.isEmpty(url)) {
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(url));
                // NEW_TASK is required to start an activity from a non-Activity context such as
                // the application context.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(it);
                return true;
            }
        } catch (Exception e) {
            Logger.error(TAG, "openUrl exception", e);
        }
        return false;
    }

    /**
     * False when the package has no launch intent or starting it throws.
     */
    public static boolean launchApp(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pkgName);
            if (intent != null) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            Logger.error(TAG, "startAppWithPackageName exception", e);
        }
        return false;
    }

    /**
     * Returns null when the uid has no packages or the lookup fails. The list is a fixed-size view
     * of the array, so callers cannot add or remove entries.
     */
    public static List<String> getCallerPackageNames(Context context, int clientUid) {
        try {
            PackageManager pm = context.getPackageManager();
            String[] pkgList = pm.getPackagesForUid(clientUid);
            if (pkgList != null) {
                return Arrays.asList(pkgList);
            }
        } catch (Exception e) {
            Logger.error(TAG, "getCallerPackageNames exception", e);
        }
        return null;
    }

    // When the uid is shared by several packages, prefer the one loaded in the caller's process
    public static String getCallerPackageName(Context context, int clientUid, int clientPid) {
        List<String> pkgNames = getCallerPackageNames(context, clientUid);
        String clientPkgName = null;

        // Example: uid shared by packages a and b, and the pid's process lists [b, c]; b is the
        // first entry also in the uid's list, so b is chosen. With no match, or when the process
        // list cannot be read, the first package of the uid wins.
        if (pkgNames != null && !pkgNames.isEmpty()) {
            if (pkgNames.size() == 1) {
                clientPkgName = pkgNames.get(0);
            } else {
                String[] pkgList = null;

                try {
                    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> allInfos = manager.getRunningAppProcesses();
                    for (ActivityManager.RunningAppProcessInfo info : allInfos) {
                        if (info.pid == clientPid) {
                            pkgList = info.pkgList;
                            break;
                        }
                    }
                } catch (Exception e) {
                    pkgList = null;
                    Logger.error(TAG, "get caller pkgList exception ", e);
                }

                if (pkgList != null) {
                    for (String item : pkgList) {
                        if (pkgNames.contains(item)) {
                            clientPkgName = item;
                            break;
                        }
                    }
                }

                if (clientPkgName == null) {
                    clientPkgName = pkgNames.get(0);
                }
            }
        }

        return clientPkgName;
    }

    /**
     * Only NameNotFoundException is caught; other runtime exceptions propagate to the caller.
     */
    public static Drawable getAppIconDrawable(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            Drawable icon = pm.getApplicationIcon(pkgName);
            return icon;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, "getAppIconDrawable exception", e);
        }

        return null;
    }

    /**
     * Resolves the MAIN/LAUNCHER activity inside the given package and returns the class name of
     * the first match, or null if none resolves.
     */
    public static String getLauncherActivity(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                ResolveInfo info = resolveInfos.get(0);
                return info.activityInfo.name;
            }
        } catch (Exception e) {
            Logger.error(TAG, "getLauncherActivity exception", e);
        }

        return null;
    }

    /**
     * Returns the user-visible label; an unknown package is logged and gives null.
     */
    public static String getApplicationName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            return label.toString();
        } catch (Exception e) {
            Logger.error(TAG, "getApplicationName exception", e);
        }

        return null;
    }

    public static boolean isDeviceProvisioned(Context context) {
        // Defaults to true, so a failure while reading settings is treated as provisioned rather
        // than blocking callers.
        boolean provisioned = true;

        try {
            // Check (device_provisioned setting == 0): user is in setup wizard
            provisioned = true;
            ContentResolver resolver = context.getContentResolver();

            // The setting moved from Settings.System to Settings.Global in API 17, so the store
            // depends on the running API level. A missing value reads as 0 and therefore means not
            // provisioned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                provisioned = Settings.Global.getInt(
                        resolver, Settings.Global.DEVICE_PROVISIONED, 0
                ) != 0;
            } else {
                provisioned = Settings.System.getInt(
                        resolver, Settings.System.DEVICE_PROVISIONED, 0
                ) != 0;
            }

            if (!provisioned) {
                Logger.warn(TAG, "Provisioned: " + provisioned);
            }
        } catch (Exception e) {
            Logger.error(TAG, "isDeviceProvisioned exception", e);
        }

        return provisioned;
    }

    /**
     * Name of the KeyValueStore that persists the device id across process restarts.
     */
    private static final String RECORD_PREF_NAME = "_m_rec";

    private static final String KEY_IMEI = "imei";

    /**
     * In-memory copy of the raw device id; it holds the unhashed value, and only getImei hashes
     * it.
     */
    private static String cachedImei = null;

    /**
     * Fallback system property keys, tried in order by getImei when no device id is available.
     */
    private static final String[] IMEI_PROPERTY_KEYS = new String[]{
            "persist.radio.imei",
            "persist.radio.imei1",
            "persist.radio.imei2",
            "ro.ril.miui.imei0",
            "ro.ril.miui.imei1",
            "ro.ril.oem.imei",
            "ro.ril.oem.imei1",
            "ro.ril.oem.imei2"
    };

    /**
     * Three-level lookup: memory cache, then the persisted store, then TelephonyManager. Only a
     * non-empty value from TelephonyManager is written back. An empty result is not cached, so
     * every call retries the store and the telephony service.
     */
    private static String loadImei(Context context) {
        if (TextUtils.isEmpty(cachedImei)) {
            KeyValueStore store = new KeyValueStore(RECORD_PREF_NAME);
            cachedImei = store.getString(KEY_IMEI, null);

            if (TextUtils.isEmpty(cachedImei)) {
                try {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    cachedImei = manager.getDeviceId();
                    if (!TextUtils.isEmpty(cachedImei)) {
                        store.putString(KEY_IMEI, cachedImei);
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "Get android id exception", e);
                }
            }
        }
        return cachedImei;
    }

    /**
     * Never returns the raw id: a value from loadImei or from the first non-empty property is
     * passed through StringDigest.digest. Property values are not cached or persisted, so the
     * property scan repeats on each call. Null when every source is empty.
     */
    public static String getImei(Context context) {
        String imei = loadImei(context);
        if (TextUtils.isEmpty(imei)) {
            for (String key : IMEI_PROPERTY_KEYS) {
                imei = SystemProperties.get(key, "");
                Logger.debug(TAG, "imei property key :" + key);
                if (!TextUtils.isEmpty(imei)) {
                    break;
                }
            }
            return !TextUtils.isEmpty(imei) ? StringDigest.digest(imei) : null;
        } else {
            return StringDigest.digest(imei);
        }
    }

    /**
     * Returns the digest of the Wi-Fi MAC when one is reported. On an empty MAC or an exception it
     * returns the four-letter string "null", not a null reference.
     */
    public static String getMacAddress2(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String macAddr = info.getMacAddress();
            if (!TextUtils.isEmpty(macAddr)) {
                return StringDigest.digest(macAddr);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "null";
    }

    /**
     * An exception from the settings lookup leaves the empty default in place.
     */
    public static String getAndroidId(Context context) {
        String aid = "";
        try {
            aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            aid = StringDigest.digest(aid);
        } catch (Exception ignored) {
        }
        return aid;
    }

    public static String getMiuiVersionName() {
        return SystemProperties.get("ro.miui.ui.version.name", "");
    }

    /**
     * Returns one of two label strings. The first is chosen when either version property lookup
     * returns a non-null value, and the property values are logged at info level first.
     */
    public static String isMiui() {
        Logger.info(TAG, "ro.miui.ui.version.name = " + SystemProperties.get("ro.miui.ui.version.name"));
        Logger.info(TAG, "ro.miui.ui.version.code = " + SystemProperties.get("ro.miui.ui.version.code"));
        if (SystemProperties.get("ro.miui.ui.version.name") != null || SystemProperties.get("ro.miui.ui.version.code") != null) {
            return "xiaomi";
        } else {
            return "android";
        }
    }

    /**
     * The context argument is unused; the result comes straight from Build.VERSION.RELEASE.
     */
    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getIncrementalVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getLocale() {
        return Locale.getDefault() != null ? Locale.getDefault().toString() : "";
    }

    /**
     * An empty persist.sys.language property falls back to the default locale's language code.
     */
    public static String getLanguage() {
        String language = SystemProperties.get("persist.sys.language", "");
        if (TextUtils.isEmpty(language)) {
            language = Locale.getDefault().getLanguage();
        }
        return language;
    }

    public static String getRegion() {
        // 依次为 ro.miui.region, ro.product.locale.region, persist.sys.country, 默认 Locale 的国家
        String region = SystemProperties.get("ro.miui.region", "");
        if (TextUtils.isEmpty(region)) {
            region = SystemProperties.get("ro.product.locale.region", "");
        }

        if (TextUtils.isEmpty(region)) {
            region = SystemProperties.get("persist.sys.country", "");
        }

        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        return region;
    }

    public static String getCarrierName() {
        return SystemProperties.get("ro.carrier.name", "");
    }

    /**
     * Returns -1 when display metrics cannot be read, so callers must not divide by the result
     * blindly.
     */
    public static float getDeviceDensity(Context context) {
        float density = -1;
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
        } catch (Exception e) {
            Logger.error(TAG, "getDeviceDensity exception", e);
        }
        return density;
    }

    /**
     * The shorter edge does not change with rotation, so caching the first value is stable. For
     * example, 1080x2340 and 2340x1080 both give 1080.
     */
    public static int getMinScreenSize(Context context) {
        if (minScreenSize == 0) {
            minScreenSize = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels);
        }
        return minScreenSize;
    }

    /**
     * Longer edge, cached after the first call; for a 1080x2340 display it is 2340.
     */
    public static int getMaxScreenSize(Context context) {
        if (maxScreenSize == 0) {
            maxScreenSize = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels);
        }
        return maxScreenSize;
    }

    /**
     * Rounds rather than truncates; for example, 16 dip at density 2.75 is 44.0, so 44 px, and 15
     * dip at 2.75 is 41.25, so 41.
     */
    public static int dipToPx(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        int px = Math.round(dip * scale);
        return px;
    }

    /**
     * Reads the generated BuildConfig.DEBUG of the host app by reflection, using the package name
     * from ContextHolder. Any failure, such as a missing class, a renamed BuildConfig package or
     * an unset holder, yields false.
     */
    public static boolean isDebugBuild() {
        boolean isDebugBuild = false;

        try {
            Context context = ContextHolder.getApplicationContext();
            Class<?> clazz = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = clazz.getField("DEBUG");
            isDebugBuild = (Boolean)field.get(null);
        } catch (Exception e) {
            isDebugBuild = false;
        }

        return isDebugBuild;
    }

    /**
     * Only a positive result is cached, so a failed lookup is retried on the next call. The
     * resource id is read by reflection from the framework dimen class.
     */
    public static int getStatusBarHeight() {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = ApplicationProvider.getContext().getResources().getDimensionPixelSize(resId);
            // A zero dimension falls back to 20 dip in system metrics; at density 3.0 that is 60
            // px.
            if (statusBarHeight == 0) {
                statusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, Resources.getSystem().getDisplayMetrics());
            }
            Logger.info(TAG,  "statusBarHeight:" + statusBarHeight);
        } catch (Exception e1) {
            Logger.error(TAG, "getStatusBarHeight exception", e1);
        }
        return statusBarHeight;
    }

    /**
     * setBackground exists only from API 16, so older devices use the deprecated setter; a null
     * view is ignored.
     */
    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(drawable);
            } else {
                //noinspection deprecation
                view.setBackgroundDrawable(drawable);
            }
        }
    }
}
