// Stand-in for Google Play Games' LeaderboardsClient: keeps the account's best (highest) score per
// leaderboard in memory (read them through `scores`); the list opens only where an installed app handles it.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    private static final Map<String, Map<String, Long>> BY_ACCOUNT = new HashMap<>();

    private final Activity activity;
    public final Map<String, Long> scores;

    LeaderboardsClient(Activity activity, String accountName) {
        this.activity = activity;
        scores = BY_ACCOUNT.computeIfAbsent(accountName, k -> new HashMap<>());
    }

    public void submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Games.show(activity, ACTION_SHOW_LEADERBOARDS);
    }
}
