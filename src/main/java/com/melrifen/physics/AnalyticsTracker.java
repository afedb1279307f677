package com.melrifen.physics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ads.ad.ADCode;
import com.melrifen.physics.game.AnalyticsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.anko.AsyncKt;

import kotlin.jvm.functions.Function1;

public final class AnalyticsTracker extends AnalyticsLogger {
    final Activity activity;
    private final String tag;
    final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(Activity activity2) {
        super();
        this.activity = activity2;
        this.tag = "Analytics";
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance((Context) this.activity);
        this.firebaseAnalytics = instance;
    }

    @Override
    public final void logLevelCompletion(int i, int i2, int i3, float f) {
        FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
        String str = "level_complete";
        Bundle bundle2 = new Bundle();
        bundle2.putInt("level", i);
        bundle2.putInt("tries", i2);
        bundle2.putInt("stars", i3);
        bundle2.putFloat("time", f);
        firebaseAnalytics2.logEvent(str, bundle2);
    }

    @Override
    public final void logLevelCleared(int i, int i2) {
        FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
        String str = "level_up";
        Bundle bundle2 = new Bundle();
        bundle2.putLong("level", (long) i);
        bundle2.putString("character", String.valueOf(i2));
        firebaseAnalytics2.logEvent(str, bundle2);
    }

    @Override
    public final void logScore(int i, int i2) {
        FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
        String str = "post_score";
        Bundle bundle2 = new Bundle();
        bundle2.putLong("score", (long) i);
        bundle2.putLong("level", (long) i2);
        firebaseAnalytics2.logEvent(str, bundle2);
        ADCode.showCountIntersititial();
    }

    @Override
    public final void logScreen(String str, String str2) {
        AsyncKt.doAsync(this, null, (Function1) new ScreenTrackTask(this, str, str2));
    }
}
