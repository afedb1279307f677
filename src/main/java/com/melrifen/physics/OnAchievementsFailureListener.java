/*
 * Handles a failed request for the achievements screen: it logs the error under the service tag
 * and signs out, and signing out can start a new sign-in if an action is still pending.
 */
package com.melrifen.physics;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

final class OnAchievementsFailureListener implements OnFailureListener {
    final ShowAchievementsAction action;

    @Override
    public final void onFailure(Exception exception) {
        Log.w(this.action.service.tag, "showAchievements: " + exception.getMessage());
        this.action.service.signOut();
    }

    OnAchievementsFailureListener(ShowAchievementsAction action) {
        this.action = action;
    }
}
