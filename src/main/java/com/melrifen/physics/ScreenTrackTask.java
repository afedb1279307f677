package com.melrifen.physics;

final class ScreenTrackTask extends c.d.b.h implements c.d.a.b_2 {
    final String screenClass;
    final String screenName;
    final AnalyticsTracker tracker;

    @Override
    public final Object a(Object obj) {
        org.a.a.a_2 asyncContext = (org.a.a.a_2) obj;
        org.a.a.b_2.a(asyncContext, (c.d.a.b_2) new ScreenTrackAction(this));
        return c.k.a;
    }

    ScreenTrackTask(AnalyticsTracker analyticsTracker, String str, String str2) {
        super(1);
        this.tracker = analyticsTracker;
        this.screenName = str;
        this.screenClass = str2;
    }
}
