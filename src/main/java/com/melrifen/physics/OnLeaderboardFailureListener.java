/*
 * Handles a failed request for the leaderboards screen: it logs the error under the service tag
 * and signs out, and signing out can start a new sign-in if an action is still pending.
 */
package com.melrifen.physics;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

final class OnLeaderboardFailureListener implements OnFailureListener {
    final ShowLeaderboardsAction action;

    @Override
    public final void onFailure(Exception exception) {
        Log.w(this.action.service.tag, "showLeaderboards: " + exception.getMessage());
        this.action.service.signOut();
    }

    OnLeaderboardFailureListener(ShowLeaderboardsAction action) {
        this.action = action;
    }
}
