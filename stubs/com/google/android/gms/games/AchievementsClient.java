// Stand-in for Google Play Games' AchievementsClient: keeps the account's unlocked achievements in memory
// (read them through `unlocked`); the achievements list opens only where an installed app handles it.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    private static final Map<String, Set<String>> BY_ACCOUNT = new HashMap<>();

    private final Activity activity;
    public final Set<String> unlocked;

    AchievementsClient(Activity activity, String accountName) {
        this.activity = activity;
        unlocked = BY_ACCOUNT.computeIfAbsent(accountName, k -> new LinkedHashSet<>());
    }

    public void unlock(String id) {
        unlocked.add(id);
    }

    public Task<Intent> getAchievementsIntent() {
        return Games.show(activity, ACTION_SHOW_ACHIEVEMENTS);
    }
}
