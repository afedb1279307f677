/*
 * Static helper that ties one activity to an interstitial ad worker and a banner ad worker from
 * the ad SDK, and forwards pause and resume to the analytics agent. initView must run first: it
 * stores the activity in mContext, creates the interstitial worker over the window's decor view,
 * starts a load and reads the banner id, and every other method relies on that state. Each
 * interstitial request goes through showInterstitial, which shows a cached ad or starts a load.
 * The loaded callback then shows the ad. Callers choose when to request one: back key, every third
 * counted call, a delayed first call, or a resume guarded by the two resume flags.
 */
package com.ads.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.ad.common.pojo.AdType;

public class ADCode {

    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * Replaced in initView by the BANNERID metadata value; if that lookup throws, this initial
     * value is kept and later passed to loadAndShow.
     */
    private static String BANNERID = "YOUR_BANNER_ID";
    /**
     * Counter shared by onKeyDown, showCountIntersititial and temp, so calls to one change the
     * others; for example, temp sets it to 1, after which showCountIntersititial reaches 3 after
     * only two more calls.
     */
    private static int num = 0;
    private static int num1 = 0;
    private static Activity mContext;

    private static FrameLayout bannerView;
    private static ViewGroup viewContainer;
    public static IAdWorker intersititial;
    private static IAdWorker bannerAd;
    /**
     * Read once, when the class is initialized, and used for every interstitial load.
     */
    private static String interstitialPlacementID = APP.getMetaDataValue("INTERSTITIALID");
    private static ViewGroup bannerContainer;
    private static RelativeLayout rootview;
    /**
     * Once set by showResumeIntersititial it stays true; nothing in this class clears it.
     */
    private static boolean showResumeIntersititial = false;
    private static Intent intent = null;
    /**
     * Set when the interstitial is clicked so the next onResume skips showing another ad; onResume
     * clears it after every check.
     */
    private static boolean outFromshowResumeIntersititial = false;
    static private final String TAG = "tag";//日志标记


    public static void initView(Activity context) {
        mContext = context;
        // On API 23 and above the permission request is asynchronous, so initialization below
        // continues without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }

        try {
            // The worker is attached to the decor view so the ad covers the whole window; if
            // creation throws, intersititial keeps its previous value (null on the first call) and
            // onResume will call initView again.
            intersititial = AdWorkerFactory.getAdWorker(context, (ViewGroup) (context.getWindow().getDecorView()),
                    new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "插屏onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "插屏onAdClick");
                            // Marks that the user is leaving through the ad, so returning from it
                            // does not trigger the resume interstitial.
                            setOutFromAD();
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "插屏onAdDismissed");

                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "插屏onAdFailed ：" + s);

                        }

                        @Override
                        public void onAdLoaded() {
                            Log.d(TAG, "插屏ad loaded");
                            try {
                                // Because this callback shows the ad as soon as it is ready, every
                                // load started here or in showInterstitial ends in a display
                                // rather than a silent cache; if not ready, another load is
                                // requested.
                                if (intersititial.isReady()) {
                                    intersititial.show();
                                } else {
                                    intersititial.load(interstitialPlacementID);///没有缓存时加载
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, AdType.AD_INTERSTITIAL);
            // The first load at start-up; through onAdLoaded this ad is displayed as soon as it
            // arrives.
            intersititial.load(interstitialPlacementID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BANNERID = APP.getMetaDataValue("BANNERID");
            Log.d(TAG, "bannerid:" + BANNERID);
        } catch (Exception e) {
            Log.d(TAG, "no bannerid");
        }
        Log.d(TAG, "interstitialPlacementID:" + interstitialPlacementID);
    }

    /**
     * 显示插屏
     */

    public static void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        Log.d(TAG, (intersititial == null) + "");
        try {
            Log.d(TAG, "isReady : " + intersititial.isReady());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, interstitialPlacementID);
        try {
            if (intersititial.isReady()) {
                intersititial.show();
            } else {
                intersititial.load(interstitialPlacementID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 打开回到前台时显示插屏的开关
     */

    public static void showResumeIntersititial() {

        showResumeIntersititial = true;
    }

    public static void setOutFromAD() {

        outFromshowResumeIntersititial = true;
    }

    /**
     * Reinitializes with the last stored activity if the interstitial worker was never created. It
     * shows an ad only when the resume switch is on and the user did not leave through an ad
     * click.
     */
    public static void onResume() {

        if (intersititial == null) {
            initView(mContext);
        }
        MobclickAgent.onResume(mContext);

        if (showResumeIntersititial && !outFromshowResumeIntersititial) {
            showInterstitial();
        }
        outFromshowResumeIntersititial = false;
    }

    public static void onPause() {
        MobclickAgent.onPause(mContext);
    }

    /**
     * Reacts to any event carrying the back key code, whatever its action, and resets the shared
     * counter so the counted path starts over.
     */
    public static void onKeyDown(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showInterstitial();
            num = 0;
        }
    }

    /**
     * 显示计数插屏，每调用3次显示一次
     */

    public static void showCountIntersititial() {
        // Example: the first and second calls only count; the third shows an ad and resets to 0.
        num++;
        if (num == 3) {
            showInterstitial();
            num = 0;
        }
    }

    /**
     * Runs on the UI thread because it adds views. Each call adds a new bottom-aligned FrameLayout
     * and replaces bannerContainer and bannerAd with the new ones, while earlier containers stay
     * in the layout.
     */
    public static void createBanner(int id) {

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer = new FrameLayout(mContext);
                mContext.addContentView(bannerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                try {
                    bannerAd = AdWorkerFactory.getAdWorker(mContext, bannerContainer, new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "banner onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "banner onAdClick");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "banner onAdDismissed");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "banner onAdFailed ：" + s);
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.d(TAG, "banner ad loaded");
                        }
                    }, AdType.AD_BANNER);
                    // Uses BANNERID as set by initView, so initView must have run first.
                    bannerAd.loadAndShow(BANNERID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示banner广告条
     */

    public static void showBanner() {

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // bannerContainer is only assigned inside createBanner's runnable, so createBanner
                // must come first; runnables posted from the same thread run in order.
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 隐藏banner广告条
     */

    public static void hideBanner() {

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The first call, when the counter is 0, sets it to 1 and delays the show by 1500 ms; later
     * calls show at once. new Handler() binds to the calling thread's Looper, so this must be
     * called from a thread that has one, such as the UI thread.
     */
    public static void temp() {
        if (num == 0) {
            num = 1;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInterstitial();
                }
            }, 1500);
        } else {
            showInterstitial();
        }

    }
}
