/*
 * Runs on the UI thread, posted by ScreenTrackTask, and records that task's screen name and class
 * with the tracker's Firebase instance.
 */
package com.melrifen.physics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScreenTrackAction extends Lambda implements Function1 {
    final ScreenTrackTask task;

    @Override
    public final Object invoke(Object obj) {
        task.tracker.firebaseAnalytics.setCurrentScreen(task.tracker.activity, task.screenName, task.screenClass);
        return Unit.INSTANCE;
    }

    ScreenTrackAction(ScreenTrackTask task) {
        super(1);
        this.task = task;
    }
}
