package com.melrifen.physics;

final class ScreenTrackAction extends c.d.b.h implements c.d.a.b_2 {
    final ScreenTrackTask task;

    @Override
    public final Object a(Object obj) {
        task.tracker.firebaseAnalytics.setCurrentScreen(task.tracker.activity, task.screenName, task.screenClass);
        return c.k.a;
    }

    ScreenTrackAction(ScreenTrackTask screenTrackTask) {
        super(1);
        this.task = screenTrackTask;
    }
}
