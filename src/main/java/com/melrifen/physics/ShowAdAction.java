/*
 * UI-thread step that shows the manager's interstitial when both gates pass, then restarts its
 * timer and counter; when the ad was due but not ready it only logs and requests a load.
 */
package com.melrifen.physics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

final class ShowAdAction extends Lambda implements Function1 {
    final ShowAdTask task;

    @Override
    public final Object invoke(Object obj) {
        // Show only after the interval has passed and enough events were counted since the last ad.
        if (System.currentTimeMillis() - task.manager.lastAdTime > task.manager.adIntervalMillis) {
            // With the default threshold 3 the counter must be at least 4; an equal value does not
            // pass.
            if (task.manager.adCounter > task.manager.adThreshold) {
                if (task.manager.interstitialAd.isLoaded()) {
                    task.manager.interstitialAd.show();
                    task.manager.lastAdTime = System.currentTimeMillis();
                    task.manager.adCounter = 0;
                } else {
                    Log.d(task.manager.logTag, "The interstitial wasn't loaded yet.");
                    // Nothing is shown on this pass; a later call shows the ad once the load has
                    // finished.
                    task.manager.loadAd();
                }
            }
        }
        return Unit.INSTANCE;
    }

    ShowAdAction(ShowAdTask task) {
        super(1);
        this.task = task;
    }
}
