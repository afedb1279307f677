/*
 * Plays the shipped levels through GameHost on Robolectric. A saved level is loaded, throws are
 * made by dragging back from the launch area and then running frames, and the outcome is read from
 * the scene's level controller, stats and stage and from the stored settings. Dialog, selector,
 * pause menu and HUD buttons are found by skin name and tapped at their screen centres. Started
 * activities and toasts are read from Robolectric shadows. Each test runs a fresh activity, and
 * libGDX statics are cleared after each one.
 */
package com.melrifen.physics;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.melrifen.physics.actor.TeleportBall;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.ui.GameOverMenu;
import com.melrifen.physics.ui.LevelSelector;

import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    @After
    public void clear() {
        GameHost.clearStatics();
    }

    /** The game opens on the saved level and builds its world. */
    @Test
    public void startsOnTheSavedLevel() {
        // commit writes the level synchronously, so it is stored before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.melrifen.physics.settings", Context.MODE_PRIVATE)
                .edit().putInt("level", 3).commit();
        PhysicsScene scene = GameHost.start().scene();
        assertEquals(3, scene.levelController.level);
        assertEquals(11, scene.levelController.objects.size);
        assertEquals(9, scene.world.getBodyCount());
        assertEquals(3, scene.world.getJointCount());
    }

    /** A throw from the launch area collects the stars and ends the level in the hat. */
    @Test
    public void throwCollectsStarsAndLandsInTheHat() {
        GameHost host = GameHost.start();
        PhysicsScene scene = host.scene();
        // Pulls 1.8 units down and 1.8 units left from (-10, -3) and releases to throw the ball;
        // this is the same drag that throwToHat makes.
        host.drag(host.screenOf(-10, -3), host.screenOf(-11.8f, -4.8f), 6);
        assertNotNull(GameHost.find(scene, TeleportBall.class));
        assertTrue(scene.lastTrajectory.velocity.len() > 10);
        // At 1/60 s a frame, 150 frames are 2.5 s of game time, by which point the ball must be
        // gone.
        host.frames(150);
        assertNull(GameHost.find(scene, TeleportBall.class));
        assertEquals(3, scene.stage.getStarRating().getRating());
        assertSame(scene.stage, scene.stage.completeDialog.root.getStage());
        GameStats.LevelData data = scene.levelController.stats.getData();
        assertEquals(3, data.stars);
        assertTrue(data.timings[4] > 1000);
        // The stored level moves on to 2 once level 1 is complete.
        assertEquals(2, GameApp.pref.getLevel());
    }

    /** A steep throw goes through one teleport and comes out at the other. */
    @Test
    public void teleportCarriesTheBallAcross() {
        GameHost host = GameHost.start();
        PhysicsScene scene = host.scene();
        // A straight pull of 3.5 units down at x -11 gives the steep throw.
        host.drag(host.screenOf(-11, -1.3f), host.screenOf(-11, -4.8f), 6);
        // Both maxima start at -20, so any recorded position replaces them; maxY only takes
        // positions past x 11, that is, after the ball has come out of the exit.
        float maxX = -20, maxY = -20;
        for (int i = 0; i < 90; i++) {
            // The 90 frames are 1.5 s, and the ball is looked up again each frame because find can
            // return null.
            host.frames(1);
            Body ball = GameHost.find(scene, TeleportBall.class);
            if (ball != null) maxX = Math.max(maxX, ball.getPosition().x);
            if (ball != null && ball.getPosition().x > 11) maxY = Math.max(maxY, ball.getPosition().y);
        }
        assertTrue("ball at " + maxX, maxX > 11);
        assertTrue("ball leaves the exit at y 4.5 and rises to " + maxY, maxY > 6);
        assertTrue(scene.levelController.ricochets > 0);
    }

    /** The complete dialog's buttons go on to the next level or restart; its levels button opens the selector in levelSelector. */
    @Test
    public void completeDialogButtons() {
        GameHost host = GameHost.start();
        PhysicsScene scene = host.scene();
        Table dialog = scene.stage.completeDialog.root;
        host.throwToHat();
        // Another 260 frames, about 4.3 s, run after the throw before the dialog's buttons are
        // tapped.
        host.frames(260);
        host.tap(dialog, "play-next");
        assertEquals(2, scene.levelController.level);
        // play-next loads level 2 and takes the dialog off the stage.
        assertNull(dialog.getStage());
        host.throwToHat();
        host.frames(260);
        host.tap(dialog, "button-restart-up");
        assertEquals(2, scene.levelController.level);
        // Restart keeps the level and counts a second try.
        assertEquals(2, scene.levelController.stats.getData().tries);
    }

    /** The selector shows stars, locks levels after the first without progress, and loads the chosen one. */
    @Test
    public void levelSelector() {
        GameHost host = GameHost.start();
        PhysicsScene scene = host.scene();
        host.throwToHat();
        host.frames(260);
        host.tap(scene.stage.completeDialog.root, "levels");
        LevelSelector selector = GameHost.onStage(scene, LevelSelector.class);
        Button level1 = (Button) selector.getUiLevels().getChildren().get(0);
        Button level2 = (Button) selector.getUiLevels().getChildren().get(1);
        Button level3 = (Button) selector.getUiLevels().getChildren().get(2);
        // Child 1 of a level button holds its star images; after the 3-star finish, the third is
        // drawn with the skin's star.
        Table stars = (Table) level1.getChildren().get(1);
        assertEquals("star", ((BaseDrawable) ((Image) stars.getChildren().get(2)).getDrawable()).getName());
        assertFalse(level2.isDisabled());
        // Only level 1 is done, so level 2 is unlocked and level 3 is not.
        assertTrue(level3.isDisabled());
        host.tap(level3);
        // Tapping the locked level leaves the selector open.
        assertSame(selector, GameHost.onStage(scene, LevelSelector.class));
        host.tap(level2);
        assertEquals(2, scene.levelController.level);
        assertNull(selector.getStage());
    }

    /** The pause button opens the menu with level and best score; its buttons resume, restart, open levels and links. */
    @Test
    public void pauseMenu() throws Exception {
        // Registers a handler for https view intents, so the link button's intent can be started
        // and read back.
        GameHost.installHandler(Intent.ACTION_VIEW, "https");
        GameHost host = GameHost.start();
        // Takes any activity the launch started, so the later read returns the link.
        shadowOf(host.activity).getNextStartedActivity();
        PhysicsScene scene = host.scene();
        host.throwToHat();
        host.frames(260);
        // Restarting after completing the level makes this the second try.
        host.tap(scene.stage.completeDialog.root, "button-restart-up");
        host.tap(scene.stage.getRootTable(), "button-pause");
        GameOverMenu menu = GameHost.onStage(scene, GameOverMenu.class);
        assertTrue(scene.paused);
        // The menu shows level 1, and its best score equals timings[4] from the stats.
        assertEquals("1", ((com.badlogic.gdx.scenes.scene2d.ui.Label) menu.findActor("level")).getText().toString());
        assertEquals(String.valueOf(scene.levelController.stats.getData().timings[4]),
                ((com.badlogic.gdx.scenes.scene2d.ui.Label) menu.findActor("bestScore")).getText().toString());
        host.tap(menu, "play");
        assertFalse(scene.paused);
        assertNull(menu.getStage());

        // After resuming, Back opens the same menu again.
        host.key(KeyEvent.KEYCODE_BACK);
        assertSame(menu, GameHost.onStage(scene, GameOverMenu.class));
        host.tap(menu, "facebook");
        Intent link = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("https://www.facebook.com/examplegame", link.getDataString());
        host.tap(menu, "levels");
        assertNull(menu.getStage());
        // Back in the selector removes it and leaves the menu on stage.
        host.tap(GameHost.onStage(scene, LevelSelector.class), "back");
        assertNull(GameHost.onStage(scene, LevelSelector.class));
        assertSame(menu, GameHost.onStage(scene, GameOverMenu.class));
        host.tap(menu, "button-restart-up");
        // Restarting from the menu is the third try.
        assertEquals(3, scene.levelController.stats.getData().tries);
    }

    /** The HUD shares a screenshot, or says it can't, and restarts the level. */
    @Test
    public void hudButtons() throws Exception {
        GameHost host = GameHost.start();
        PhysicsScene scene = host.scene();
        host.tap(scene.stage.getRootTable(), "button-camera");
        // The camera button starts a chooser whose EXTRA_INTENT holds the share intent.
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.melrifen.physics.fileprovider/screenshots/screenshot.png",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        java.io.File png = new java.io.File(host.activity.getFilesDir(), "screenshots/screenshot.png");
        // Reading the content URI gives the same bytes as the saved PNG in the app's files
        // directory.
        try (java.io.InputStream shared = host.activity.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(png.toPath()), shared.readAllBytes());
        }

        // A plain file named screenshots replaces the directory, so the next screenshot cannot be
        // written there and a toast is shown instead.
        new java.io.File(host.activity.getFilesDir(), "screenshots/screenshot.png").delete();
        new java.io.File(host.activity.getFilesDir(), "screenshots").delete();
        new java.io.File(host.activity.getFilesDir(), "screenshots").createNewFile();
        host.tap(scene.stage.getRootTable(), "button-camera");
        // Runs the main looper so the toast posted by the tap exists before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Unable to take screenshot", ShadowToast.getTextOfLatestToast());

        host.tap(scene.stage.getRootTable(), "button-restart");
        // The restart after the failed screenshot is the second try at the level.
        assertEquals(2, scene.levelController.stats.getData().tries);
    }

    /** Settings and per-level stats outlive the activity. */
    @Test
    public void progressIsKeptAcrossRuns() {
        GameHost host = GameHost.start();
        host.throwToHat();
        // Pauses and stops the first activity before a new one is started.
        host.controller.pause().stop();
        GameHost again = GameHost.start();
        assertEquals(2, (int) (Integer) GameApp.pref.launch.getValue(GameApp.pref, GameSettings.properties[0]));
        assertEquals(2, again.scene().levelController.level);
        GameStats stats = again.scene().levelController.stats;
        // Level 1's 3 stars from the first run are the only stars counted.
        assertEquals(3, stats.map.get(1).stars);
        assertEquals(3, stats.getTotalStars());
    }
}
