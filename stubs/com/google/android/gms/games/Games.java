// Stand-in for Google Play Games' Games: hands out the game clients for a signed-in account.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Games {
    private Games() {
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient(activity, account.getEmail());
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(activity, account.getEmail());
    }

    /**
     * The events, players and games clients ignore the activity and account passed in, unlike Play
     * Games, where each client is bound to the signed-in account.
     */
    public static EventsClient getEventsClient(Activity activity, GoogleSignInAccount account) {
        return new EventsClient();
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient();
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }

    /** The intent of a Play Games screen, if an installed app can show it. */
    static Task<Intent> show(Activity activity, String action) {
        Intent intent = new Intent(action);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return Tasks.forException(new ApiException(8, "no app shows " + action));
        }
        return Tasks.forResult(intent);
    }
}
