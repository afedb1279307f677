/*
 * Runs the app from its real launch intent and prints what it finds, for manual inspection. Each
 * intermediate activity is built in turn and its next started activity is followed until the
 * intent names AndroidLauncher. GameHost then starts the game from that intent. It runs 60 frames,
 * prints the level and every body's entity type and position, then throws once and prints the star
 * rating and whether the complete dialog is up.
 */
package com.melrifen.physics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app in the host: `mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false`. Not part of the test suite. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // READ_PHONE_STATE is granted before any activity is built, so the activities in the chain
        // run with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melrifen.physics");
        while (!AndroidLauncher.class.getName().equals(intent.getComponent().getClassName())) {
            System.out.println("activity: " + intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Each activity gets up to 50 idles of 100 ms each (five seconds of looper time) to
            // start its successor.
            for (int i = 0; i < 50 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        System.out.println("activity: " + intent.getComponent().getClassName());
        GameHost host = GameHost.start(intent, null);
        PhysicsScene scene = host.scene();
        host.frames(60);
        System.out.println("level " + scene.levelController.level + " of " + scene.levelController.info.count);
        for (Body body : scene.bodies) {
            Object entity = body.getUserData();
            // A body with no user data is printed as ground.
            System.out.println("  " + (entity == null ? "ground" : entity.getClass().getSimpleName()) + " at " + body.getPosition());
        }
        host.throwToHat();
        // The level counts as complete when the dialog's root is attached to a stage.
        System.out.println("after a throw from the launch area: rating " + scene.stage.getStarRating().getRating()
                + ", level complete " + (scene.stage.completeDialog.root.getStage() != null));
    }
}
