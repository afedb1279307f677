package com.melrifen.physics;

import android.util.Log;

final class ShowAdAction extends c.d.b.h implements c.d.a.b_2 {
    final ShowAdTask task;

    @Override
    public final Object a(Object obj) {
        long j = task.manager.lastAdTime;
        // Show only after the interval has passed and enough events were counted since the last ad.
        if (System.currentTimeMillis() - j > ((long) task.manager.retryIntervalMillis)) {
            if (task.manager.adCounter > task.manager.adThreshold) {
                if (task.manager.interstitialAd.isLoaded()) {
                    task.manager.interstitialAd.show();
                    task.manager.lastAdTime = System.currentTimeMillis();
                    task.manager.adCounter = 0;
                } else {
                    Log.d(task.manager.logTag, "The interstitial wasn't loaded yet.");
                    task.manager.loadAd();
                }
            }
        }
        return c.k.a;
    }

    ShowAdAction(ShowAdTask showAdTask) {
        super(1);
        this.task = showAdTask;
    }
}
