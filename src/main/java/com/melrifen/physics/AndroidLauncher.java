/*
 * Hosts the libGDX game, hooks ADCode into the activity lifecycle and key events, and connects
 * Google Play Games sign-in. onCreate builds the PlayGamesService, ScreenshotSharer and
 * AnalyticsTracker and passes them to GameLauncher, so the game reaches platform services through
 * these objects. Sign-in results arrive in onActivityResult, and a silent sign-in is attempted on
 * each resume.
 */
package com.melrifen.physics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ads.ad.ADCode;
import com.melrifen.physics.game.GameLauncher;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class AndroidLauncher extends AndroidApplication {
    public PlayGamesService gameServices;
    public ScreenshotSharer screenshotSharer;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ADCode gets this activity before the game view exists, and its resume-interstitial call
        // runs at launch.
        ADCode.initView(this);
        ADCode.showResumeIntersititial();
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Requests an 8-bit-per-channel RGBA surface, 32-bit colour with alpha.
        config.r = 8;
        config.g = 8;
        config.b = 8;
        config.a = 8;
        // gameServices must be assigned here, because onResume and onActivityResult both read it.
        this.gameServices = new PlayGamesService(this);
        this.screenshotSharer = new ScreenshotSharer(this);
        initialize(new GameLauncher(screenshotSharer, new AnalyticsTracker(this), gameServices), config);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the sign-in request code is handled; any other result is just logged.
        if (requestCode == gameServices.requestCodeSignIn) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                // getResult throws ApiException when sign-in failed; the handler then marks the
                // service disconnected and logs the status code with the message, or a default
                // text when the message is null.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                gameServices.onConnected(account);
            } catch (ApiException e) {
                gameServices.onDisconnected();
                String tag = gameServices.tag;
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
            Log.d(gameServices.tag, "onActivityResult : " + intent);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        ADCode.onResume();
        Log.d(gameServices.tag, "signInSilently()");
        if (gameServices.isPlayServicesAvailable()) {
            // Silent sign-in runs only when Play Services is available; SilentSignInListener
            // handles its result, bound to this activity.
            gameServices.signInClient.silentSignIn().addOnCompleteListener(this, new SilentSignInListener(gameServices));
        }
    }

    @Override
    protected final void onPause() {
        // ADCode is paused before the activity's own pause.
        ADCode.onPause();
        super.onPause();
    }

    @Override
    public final boolean dispatchKeyEvent(android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            // Only key-down events are passed to ADCode; every event still reaches the default
            // handling.
            ADCode.onKeyDown(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
