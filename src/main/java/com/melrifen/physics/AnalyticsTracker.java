/*
 * Maps the game's AnalyticsLogger calls onto Firebase Analytics events, each built as a Bundle of
 * the call's arguments. Screen changes take a detour: a background Anko task hops back to the UI
 * thread, where ScreenTrackAction records the screen.
 */
package com.melrifen.physics;

import android.app.Activity;
import android.os.Bundle;

import com.ads.ad.ADCode;
import com.melrifen.physics.game.AnalyticsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.anko.AsyncKt;

public final class AnalyticsTracker extends AnalyticsLogger {
    final Activity activity;
    private final String tag;
    final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(Activity activity) {
        super();
        this.activity = activity;
        this.tag = "Analytics";
        // The Firebase instance is fetched once and reused by every logging call, including the
        // UI-thread screen tracking.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this.activity);
    }

    @Override
    public final void logLevelCompletion(int level, int tries, int stars, float time) {
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putInt("tries", tries);
        bundle.putInt("stars", stars);
        bundle.putFloat("time", time);
        firebaseAnalytics.logEvent("level_complete", bundle);
    }

    @Override
    public final void logLevelCleared(int level, int stars) {
        Bundle bundle = new Bundle();
        bundle.putLong("level", level);
        // The star count is sent as a string under the character key of the level_up event.
        bundle.putString("character", String.valueOf(stars));
        firebaseAnalytics.logEvent("level_up", bundle);
    }

    @Override
    public final void logScore(int score, int level) {
        Bundle bundle = new Bundle();
        bundle.putLong("score", score);
        bundle.putLong("level", level);
        firebaseAnalytics.logEvent("post_score", bundle);
        ADCode.showCountIntersititial();
    }

    @Override
    public final void logScreen(String screenName, String screenClass) {
        // doAsync runs ScreenTrackTask on a background thread; that task only re-posts
        // ScreenTrackAction to the UI thread, where setCurrentScreen is called.
        AsyncKt.doAsync(this, null, new ScreenTrackTask(this, screenName, screenClass));
    }
}
