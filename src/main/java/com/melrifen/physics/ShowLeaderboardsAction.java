/*
 * Kotlin zero-argument function stored as the pending callback. When run, it asks the leaderboards
 * client for the all-leaderboards intent and attaches listeners that launch the screen or sign
 * out. If the client is null it does nothing, and it always returns Unit.
 */
package com.melrifen.physics;

import com.google.android.gms.games.LeaderboardsClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowLeaderboardsAction extends Lambda implements Function0 {
    final PlayGamesService service;

    @Override
    public final Object invoke() {
        LeaderboardsClient client = this.service.leaderboardsClient;
        if (client != null) {
            client.getAllLeaderboardsIntent().addOnSuccessListener(new OnLeaderboardIntentListener(this)).addOnFailureListener(new OnLeaderboardFailureListener(this));
        }
        return Unit.INSTANCE;
    }

    ShowLeaderboardsAction(PlayGamesService service) {
        super(0);
        this.service = service;
    }
}
