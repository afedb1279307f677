/*
 * Kotlin zero-argument function stored as the pending callback. When run, it asks the achievements
 * client for the achievements screen intent and attaches listeners that launch the screen or sign
 * out. If the client is null it does nothing, and it always returns Unit.
 */
package com.melrifen.physics;

import com.google.android.gms.games.AchievementsClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowAchievementsAction extends Lambda implements Function0 {
    final PlayGamesService service;

    @Override
    public final Object invoke() {
        AchievementsClient client = this.service.achievementsClient;
        if (client != null) {
            client.getAchievementsIntent().addOnSuccessListener(new OnAchievementsIntentListener(this)).addOnFailureListener(new OnAchievementsFailureListener(this));
        }
        return Unit.INSTANCE;
    }

    ShowAchievementsAction(PlayGamesService service) {
        super(0);
        this.service = service;
    }
}
