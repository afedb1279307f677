/*
 * Connects the game's services interface to Google Play Games on Android. Showing leaderboards or
 * achievements stores an action in pendingCallback, then either runs it right away or starts the
 * sign-in intent with request code 9001. onConnected builds the Games clients and runs the stored
 * action once. onDisconnected clears the clients. The action's listeners either launch the screen
 * and clear pendingCallback, or sign out on failure. Signing out then signs in again if
 * pendingCallback is still not the no-op. Unlocking achievements and submitting scores do nothing
 * while the clients are null.
 */
package com.melrifen.physics;

import android.app.Activity;
import android.util.Log;
import android.view.Window;

import com.melrifen.physics.game.GameServices;
import com.melrifen.physics.game.LeaderboardType;
import com.melrifen.physics.game.Rank;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.EventsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlayGamesService extends GameServices {
    final Activity activity;
    private EventsClient eventsClient;
    AchievementsClient achievementsClient;
    LeaderboardsClient leaderboardsClient;
    /**
     * pendingCallback is compared to this field in signOut, and that comparison decides whether a
     * new sign-in is needed.
     */
    final Function0<Unit> noOpCallback = EmptyCallback.INSTANCE;
    Function0<Unit> pendingCallback = this.noOpCallback;
    private PlayersClient playersClient;
    /**
     * Request code used when launching the leaderboards and achievements screens.
     */
    final int requestCodeUnused = 5001;
    final int requestCodeSignIn;
    final GoogleSignInClient signInClient;
    final String tag = "GameServices";

    /**
     * Returns true for the listed availability codes and false otherwise. If getInstance() gave
     * null, the code 1 is used, which reaches the default branch and returns false.
     */
    public final boolean isPlayServicesAvailable() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        boolean available = true;
        // Status codes for which the sign-in flow is still started
        switch (availability != null ? availability.isGooglePlayServicesAvailable(this.activity) : 1) {
            case 0:
            case 2:
            case 4:
            case 5:
            case 14:
            case 17:
            case 18:
                break;
            default:
                Log.d(this.tag, "Unable to find GooglePlayServices");
                available = false;
                break;
        }
        return available;
    }

    public final void onConnected(GoogleSignInAccount googleSignInAccount) {
        isConnected = true;
        Log.d(this.tag, "onConnected(): connected to Google APIs");
        // The clients must be assigned before pendingCallback runs, because the show actions read
        // achievementsClient and leaderboardsClient and do nothing when these are null.
        this.achievementsClient = Games.getAchievementsClient(this.activity, googleSignInAccount);
        this.leaderboardsClient = Games.getLeaderboardsClient(this.activity, googleSignInAccount);
        this.eventsClient = Games.getEventsClient(this.activity, googleSignInAccount);
        this.playersClient = Games.getPlayersClient(this.activity, googleSignInAccount);
        this.pendingCallback.invoke();
        // Resetting after the call means a show action started from here is not retried by signOut
        // if its intent request fails later.
        this.pendingCallback = this.noOpCallback;
        GamesClient popupsClient = Games.getGamesClient(this.activity, googleSignInAccount);
        Window window = this.activity.getWindow();
        // Play Games popups are attached to the activity's content view so they appear over the
        // game.
        popupsClient.setViewForPopups(window.getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Nulling the clients makes unlockAchievement and submitScore do nothing, and makes the show
     * methods go through signIn again.
     */
    public final void onDisconnected() {
        this.isConnected = false;
        Log.d(this.tag, "onDisconnected()");
        this.achievementsClient = null;
        this.leaderboardsClient = null;
        this.eventsClient = null;
        this.playersClient = null;
    }

    /**
     * Called by the intent listeners after a screen is launched, to clear the pending action.
     */
    public final void setPendingCallback(Function0<Unit> callback) {
        this.pendingCallback = callback;
    }

    @Override
    public final void unlockAchievement(Rank rank) {
        AchievementsClient client = this.achievementsClient;
        if (client != null) {
            client.unlock(rank.identifier);
        }
    }

    @Override
    public final void submitScore(LeaderboardType leaderboardType, long score) {
        LeaderboardsClient client = this.leaderboardsClient;
        if (client != null) {
            client.submitScore(leaderboardType.identifier, score);
        }
    }

    @Override
    public final void showLeaderboards() {
        // The action is stored before the branch, so it survives a sign-in round trip and runs
        // from onConnected.
        this.pendingCallback = new ShowLeaderboardsAction(this);
        if (this.leaderboardsClient == null) {
            signIn();
        } else {
            // When already connected it runs now, and pendingCallback keeps the action until the
            // success listener clears it. A failure then leads signOut to sign in again.
            this.pendingCallback.invoke();
        }
    }

    @Override
    public final void showAchievements() {
        this.pendingCallback = new ShowAchievementsAction(this);
        if (this.achievementsClient == null) {
            signIn();
        } else {
            this.pendingCallback.invoke();
        }
    }

    @Override
    public final void signOut() {
        super.signOut();
        Log.d(this.tag, "signOut()");
        // Only an account that is currently signed in triggers the client sign-out; otherwise a
        // warning is logged and the clients are left as they are.
        boolean signedIn = GoogleSignIn.getLastSignedInAccount(this.activity) != null;
        if (signedIn) {
            this.signInClient.signOut().addOnCompleteListener(this.activity, new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(Task<Void> task) {
                    boolean successful = task.isSuccessful();
                    Log.d(PlayGamesService.this.tag, "signOut(): " + (successful ? "success" : "failed"));
                    // Runs whether or not the sign-out succeeded, so the clients are always
                    // cleared before any retry.
                    PlayGamesService.this.onDisconnected();
                    // A pending action is retried after signing in again
                    if (!Intrinsics.areEqual(PlayGamesService.this.pendingCallback, PlayGamesService.this.noOpCallback)) {
                        PlayGamesService.this.signIn();
                    }
                }
            });
        } else {
            Log.w(this.tag, "signOut() called, but was not signed in!");
        }
    }

    @Override
    public final void signIn() {
        super.signIn();
        Log.d(this.tag, "signIn()");
        Log.d(this.tag, "startSignInIntent()");
        if (isPlayServicesAvailable()) {
            this.activity.startActivityForResult(this.signInClient.getSignInIntent(), this.requestCodeSignIn);
        }
    }

    public PlayGamesService(Activity activity) {
        this.activity = activity;
        this.requestCodeSignIn = 9001;
        // Sign-in uses the Games default options; the constructor also assigns the identifiers
        // that unlockAchievement and submitScore pass to the Play Games clients.
        this.signInClient = GoogleSignIn.getClient(this.activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        LeaderboardType.BestScores.setIdentifier("YOUR_LEADERBOARD_ID_BEST_SCORES");
        LeaderboardType.Stars.setIdentifier("YOUR_LEADERBOARD_ID_STARS");
        Rank.ThreeStars.setIdentifier("YOUR_ACHIEVEMENT_ID_THREE_STARS");
        Rank.Rookie.setIdentifier("YOUR_ACHIEVEMENT_ID_ROOKIE");
        Rank.Apprentice.setIdentifier("YOUR_ACHIEVEMENT_ID_APPRENTICE");
        Rank.Adept.setIdentifier("YOUR_ACHIEVEMENT_ID_ADEPT");
        Rank.Bouncy.setIdentifier("YOUR_ACHIEVEMENT_ID_BOUNCY");
    }
}
