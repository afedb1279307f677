package com.melrifen.physics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ads.ad.ADCode;
import com.melrifen.physics.game.GameLauncher;
import com.melrifen.physics.game.GameServices;
import com.melrifen.physics.game.PlatformInfo;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class AndroidLauncher extends AndroidApplication {
    public PlayGamesService gameServices;
    public ScreenshotSharer platformSpecific;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ADCode.initView(this);
        ADCode.showResumeIntersititial();
        AndroidApplicationConfiguration androidApplicationConfiguration = new AndroidApplicationConfiguration();
        androidApplicationConfiguration.r = 8;
        androidApplicationConfiguration.g = 8;
        androidApplicationConfiguration.b = 8;
        androidApplicationConfiguration.a = 8;
        this.gameServices = new PlayGamesService((Activity) this);
        this.platformSpecific = new ScreenshotSharer((Activity) this);
        ScreenshotSharer screenshotSharer = this.platformSpecific;
        PlatformInfo platformInfo = screenshotSharer;
        Activity activity = this;
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(activity);
        PlayGamesService playGamesService = this.gameServices;
        GameServices gameServices2 = playGamesService;
        ApplicationListener applicationListener = new GameLauncher(platformInfo, analyticsTracker, gameServices2);
        initialize(applicationListener, androidApplicationConfiguration);
    }

    @Override
    protected final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        PlayGamesService playGamesService = this.gameServices;
        if (i == playGamesService.requestCodeSignIn) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                playGamesService.onConnected(googleSignInAccount);
            } catch (ApiException e) {
                playGamesService.onDisconnected();
                String tag = playGamesService.tag;
                StringBuilder sb = new StringBuilder("onActivityResult: code ");
                sb.append(e.getStatusCode());
                sb.append(", ");
                String message = e.getMessage();
                if (message == null) {
                    message = "Sign-in errors!";
                }
                sb.append(message);
                Log.d(tag, sb.toString());
            }
        } else {
            Log.d(playGamesService.tag, "onActivityResult : " + intent);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ADCode.onResume();
        PlayGamesService playGamesService = this.gameServices;
        Log.d(playGamesService.tag, "signInSilently()");
        if (playGamesService.isPlayServicesAvailable()) {
            playGamesService.signInClient.silentSignIn().addOnCompleteListener(playGamesService.activity, new SilentSignInListener(playGamesService));
        }
    }

    @Override
    protected final void onPause() {
        ADCode.onPause();
        super.onPause();
    }

    @Override
    public final boolean dispatchKeyEvent(android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            ADCode.onKeyDown(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
