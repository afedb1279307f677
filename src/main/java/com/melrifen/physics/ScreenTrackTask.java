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
        AnkoAsyncContext asyncContext = (AnkoAsyncContext) obj;
        AsyncKt.uiThread(asyncContext, (Function1) new ScreenTrackAction(this));
        return Unit.INSTANCE;
    }

    ScreenTrackTask(AnalyticsTracker analyticsTracker, String str, String str2) {
        super(1);
        this.tracker = analyticsTracker;
        this.screenName = str;
        this.screenClass = str2;
    }
}
