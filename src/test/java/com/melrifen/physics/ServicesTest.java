/*
 * Starts the game activity under Robolectric through GameHost and drives it with taps, throws and
 * pause/resume cycles to check Play Games sign-in, leaderboard and achievement submissions,
 * analytics log lines and interstitial ad counting. Each test reads results from the activity's
 * own objects: gameServices, the shadow activity's queue of for-result starts, FirebaseAnalytics
 * log entries and the ad workers' counters. GameHost keeps static state, so clear() wipes it after
 * every test.
 */
package com.melrifen.physics;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.ads.ad.ADCode;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.miui.zeus.mimo.sdk.ad.StandInAdWorker;
import com.melrifen.physics.ui.GameOverMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @After
    public void clear() {
        GameHost.clearStatics();
    }

    /**
     * Taps the pause button on the stage's root table and returns the GameOverMenu that appears;
     * these tests use it for the leaderboards, achievements and play buttons.
     */
    private static GameOverMenu pauseMenu(GameHost host) {
        host.tap(host.scene().stage.getRootTable(), "button-pause");
        return GameHost.onStage(host.scene(), GameOverMenu.class);
    }

    /**
     * Pops for-result starts off the shadow activity's queue until one carries the given action.
     * Non-matching starts are consumed and lost. Returns null if the queue runs out first.
     */
    private static ShadowActivity.IntentForResult nextForResult(GameHost host, String action) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(host.activity).getNextStartedActivityForResult();
        } while (started != null && !action.equals(started.intent.getAction()));
        return started;
    }

    /** Leaderboards sign in first; a finished level's scores and ranks reach the games client; the next start signs in silently. */
    @Test
    public void signsInThenShowsAndSubmits() throws Exception {
        GameHost.installHandler(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS);
        GameHost host = GameHost.start();
        PlayGamesService games = host.activity.gameServices;
        assertFalse(games.isConnected);
        GameOverMenu menu = pauseMenu(host);
        host.tap(menu, "leaderboards");
        ShadowActivity.IntentForResult signIn = nextForResult(host, GoogleSignInClient.ACTION_SIGN_IN);
        // receiveResult hands the result back to the activity's onActivityResult under this
        // recorded request code, so the sign-in code (9001) and the leaderboards code (5001) are
        // both pinned here.
        assertEquals(9001, signIn.requestCode);
        shadowOf(host.activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "ann@example.com"));
        assertTrue(games.isConnected);
        assertEquals(5001, nextForResult(host, LeaderboardsClient.ACTION_SHOW_LEADERBOARDS).requestCode);

        host.tap(menu, "play");
        // Finishing level 1 with three stars submits 3 to the stars board and timings[4], the
        // level's best score, to the best-scores board.
        host.throwToHat();
        assertEquals(Long.valueOf(3), games.leaderboardsClient.scores.get("YOUR_LEADERBOARD_ID_STARS"));
        assertEquals(Long.valueOf(host.scene().levelController.stats.getData().timings[4]), games.leaderboardsClient.scores.get("YOUR_LEADERBOARD_ID_BEST_SCORES"));
        assertTrue(games.achievementsClient.unlocked.contains("YOUR_ACHIEVEMENT_ID_THREE_STARS"));
        // A second start, with a fresh launcher intent, must come up connected without a new
        // sign-in round, because the account accepted above is remembered.
        assertTrue(GameHost.start(new Intent(host.activity, AndroidLauncher.class), null).activity.gameServices.isConnected);
    }

    /** A cancelled sign-in leaves the game signed out; a list that can't be shown signs out and asks again. */
    @Test
    public void failuresSignOut() {
        GameHost host = GameHost.start();
        PlayGamesService games = host.activity.gameServices;
        GameOverMenu menu = pauseMenu(host);
        host.tap(menu, "achievements");
        ShadowActivity.IntentForResult signIn = nextForResult(host, GoogleSignInClient.ACTION_SIGN_IN);
        // A cancelled result with no data must leave the service disconnected.
        shadowOf(host.activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertFalse(games.isConnected);

        // Unlike the first test, no handler is installed before start here. After a successful
        // sign-in the service must end disconnected, with no last account and a fresh sign-in
        // request queued.
        host.tap(menu, "achievements");
        signIn = nextForResult(host, GoogleSignInClient.ACTION_SIGN_IN);
        shadowOf(host.activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "bob@example.com"));
        assertFalse(games.isConnected);
        assertNull(GoogleSignIn.getLastSignedInAccount(host.activity));
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(host.activity).getNextStartedActivityForResult().intent.getAction());
    }

    /** A finished level and each level's screen are logged by analytics. */
    @Test
    public void analyticsEvents() throws Exception {
        GameHost host = GameHost.start();
        host.throwToHat();
        List<String> logged = new ArrayList<>();
        // Analytics entries can arrive after the level ends, so this polls up to 50 times (about
        // one second). Each pass sleeps 20 ms, idles the main looper and rebuilds the list from
        // the whole log, stopping once a setCurrentScreen entry is present.
        for (int i = 0; i < 50 && logged.stream().noneMatch(m -> m.startsWith("setCurrentScreen")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            logged.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) logged.add(item.msg);
        }
        assertTrue(logged.toString(), logged.contains("setCurrentScreen 1 class=Level activity=com.melrifen.physics.AndroidLauncher"));
        assertTrue(logged.toString(), logged.contains("logEvent level_up {character=3, level=1}"));
        // The time and score values vary from run to run, so only the message prefixes are
        // matched.
        assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.startsWith("logEvent level_complete {level=1, stars=3, time=")));
        assertTrue(logged.toString(), logged.stream().anyMatch(m -> m.startsWith("logEvent post_score {level=1, score=")));
    }

    /** ADCode shows an interstitial on resume, on the back key and every third finished level. */
    @Test
    public void adCodeInterstitials() {
        GameHost host = GameHost.start();
        // Reads the static interstitial worker's shown counter and keeps a baseline, so shows that
        // happened during start don't count.
        StandInAdWorker worker = (StandInAdWorker) ADCode.intersititial;
        int shown = worker.shown;
        host.controller.pause().resume();
        assertEquals(shown + 1, worker.shown);
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(shown + 2, worker.shown);
        // Three completed levels, with a restart after each, must add exactly one more show.
        for (int level = 0; level < 3; level++) {
            host.throwToHat();
            host.scene().restart();
        }
        assertEquals(shown + 3, worker.shown);
    }

    /** The AdMob interstitial waits for more than three resumes and for its interval between ads; an ad that took the player out of the app doubles both. */
    @Test
    public void interstitialCountAndInterval() throws Exception {
        GameHost host = GameHost.start();
        // adManager is a private field of ScreenshotSharer, so it is read by reflection.
        java.lang.reflect.Field adManager = ScreenshotSharer.class.getDeclaredField("adManager");
        adManager.setAccessible(true);
        InterstitialAdManager ads = (InterstitialAdManager) adManager.get(host.activity.screenshotSharer);
        // Each of the first four resumes is checked before it happens, so no ad may have shown
        // through the third. The fourth resume, after the frame and the wait, must bring the count
        // to 1.
        for (int i = 0; i < 4; i++) {
            assertEquals(0, ads.interstitialAd.shown);
            host.controller.pause().resume();
            host.frames(1);
            waitForAdTask(ads);
        }
        assertEquals(1, ads.interstitialAd.shown);
        // Five more resumes show nothing because the interval since the last ad hasn't passed, yet
        // adCounter still counts them up to 5.
        for (int i = 0; i < 5; i++) {
            host.controller.pause().resume();
            host.frames(1);
            waitForAdTask(ads);
        }
        assertEquals(1, ads.interstitialAd.shown);
        assertEquals(5, ads.adCounter);
        // Leaving the app and then closing the ad sets adCounter to -6 and pushes lastAdTime more
        // than 300000 ms (five minutes) past now.
        ads.onAdLeftApplication();
        ads.onAdClosed();
        assertEquals(-6, ads.adCounter);
        assertTrue(ads.lastAdTime > System.currentTimeMillis() + 300000);
    }

    /**
     * The ad work finishes asynchronously. Ten rounds of a 10 ms sleep plus a main-looper idle
     * give it about 100 ms to post back. An interrupt becomes an AssertionError, so callers need
     * no throws clause.
     */
    private static void waitForAdTask(InterstitialAdManager ads) {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
