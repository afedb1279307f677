/*
 * Receives the all-leaderboards screen intent from the Play Games task and launches it from the
 * service's activity with request code 5001. It then resets the pending callback to the no-op, so
 * a later sign-out will not retry it.
 */
package com.melrifen.physics;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

final class OnLeaderboardIntentListener<TResult> implements OnSuccessListener {
    final ShowLeaderboardsAction action;

    @Override
    public final void onSuccess(Object result) {
        Intent intent = (Intent) result;
        this.action.service.activity.startActivityForResult(intent, this.action.service.requestCodeUnused);
        this.action.service.setPendingCallback(this.action.service.noOpCallback);
    }

    OnLeaderboardIntentListener(ShowLeaderboardsAction action) {
        this.action = action;
    }
}
