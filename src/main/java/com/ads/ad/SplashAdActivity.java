/*
 * Shows a splash screen with a centered loading label, waits one second, then asks the Mimo ad SDK
 * to load and show a splash ad inside that screen's container before handing off to
 * AndroidLauncher. Every exit path (ad clicked, dismissed or failed, an exception during setup, or
 * a permission answer) goes through next(), which starts the game activity and finishes this one.
 * The container and ad worker are shared by onCreate, the key handler and onDestroy.
 */
package com.ads.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrifen.physics.AndroidLauncher;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class SplashAdActivity extends Activity {
    /**
     * Read once, when the class is loaded, from the SplashID meta-data entry through
     * APP.getMetaDataValue.
     */
    private static final String POSITION_ID = APP.getMetaDataValue("SplashID");//开屏广告广告位ID
    /**
     * Activity that next() launches.
     */
    private static Class clazz = AndroidLauncher.class;
    private static final String TAG = "tag";
    private IAdWorker mWorker;
    private RelativeLayout mContainer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 6.0 and later, a missing phone-state permission is requested and onCreate
        // returns before any view or ad is set up; the flow then continues in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
                return;
            }
        }
        TextView tv = new TextView(this);
        tv.setText("游戏加载中！^_^");
        RelativeLayout.LayoutParams tl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mContainer = new RelativeLayout(this);
        mContainer.addView(tv, tl);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mContainer.setLayoutParams(rl);
        setContentView(mContainer);

        // The Runnable runs one second later on the thread whose Looper the Handler was created
        // on, here the main thread, so the label is on screen before the ad request starts.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    mWorker = AdWorkerFactory.getAdWorker(SplashAdActivity.this, mContainer, (new MimoAdListener() {

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "开屏" + "onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "开屏" + "onAdClick");
                            // A click leaves the splash and opens the game as well.
                            next();
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "开屏" + "onAdDismissed");
                            next();
                        }

                        @Override
                        public void onAdFailed(String reason) {
                            Log.d(TAG, "开屏" + " onAdFailed: " + reason);
                            //失败报错
                            next();
                        }

                        @Override
                        public void onAdLoaded() {
                            Log.d(TAG, "开屏" + " onAdLoaded");
                        }
                    }), AdType.AD_SPLASH);
                    // Loads and displays the ad into mContainer in one call; onAdPresent and
                    // onAdLoaded only log, so the splash stays until a click, dismiss or failure
                    // callback.
                    mWorker.loadAndShow(POSITION_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A setup error goes straight on to the game, so the user is not left on the
                    // splash.
                    next();
                }
            }
        }, 1000);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed while the container is visible, so the splash cannot be skipped with
        // the back key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    protected void onDestroy() {
        try {
            super.onDestroy();
            // Any exception from the super call or from recycle is caught and ignored.
            mWorker.recycle();
        } catch (Exception e) {
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Moves on to the game whatever the grant results are; on this path no ad is ever
        // requested.
        next();
    }

    private void next() {
        Intent intent = new Intent(SplashAdActivity.this, clazz);
        startActivity(intent);
        finish();
    }
}
