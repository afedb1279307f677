/*
 * Background half of AnalyticsTracker.logScreen: invoked by Anko's doAsync with an
 * AnkoAsyncContext, it at once schedules ScreenTrackAction on the UI thread and carries the screen
 * name, class and tracker that action reads.
 */
package com.melrifen.physics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScreenTrackTask extends Lambda implements Function1 {
    final String screenClass;
    final String screenName;
    final AnalyticsTracker tracker;

    @Override
    public final Object invoke(Object obj) {
        AsyncKt.uiThread((AnkoAsyncContext) obj, new ScreenTrackAction(this));
        return Unit.INSTANCE;
    }

    ScreenTrackTask(AnalyticsTracker tracker, String screenName, String screenClass) {
        super(1);
        this.tracker = tracker;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
