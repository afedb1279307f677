/*
 * Drives the level editor and the debug aids through GameHost on Robolectric, giving taps, drags,
 * holds, keys and a two-finger gesture in world coordinates. debugGame sets the libGDX log level
 * to debug before the game is created. The tests show that this is what makes the editor controls
 * and debug keys reachable, and notReachableByDefault starts without it. Gestures are spaced with
 * real sleeps, and libGDX statics are cleared after each test.
 */
package com.melrifen.physics;

import android.view.KeyEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melrifen.physics.actor.Cube;
import com.melrifen.physics.actor.HatObject;
import com.melrifen.physics.actor.PhysicsEntity;
import com.melrifen.physics.actor.Teleport;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.game.StatsTable;
import com.melrifen.physics.tool.ToolSet;
import com.melrifen.physics.ui.LevelSelector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @After
    public void clear() {
        GameHost.clearStatics();
    }

    private static GameHost debugGame() {
        return GameHost.start(() -> Gdx.app.setLogLevel(Application.LOG_DEBUG));
    }

    private static int count(PhysicsScene scene, Class<?> type) {
        // Refreshes scene.bodies from the world before counting, so bodies added or deleted by the
        // last gesture are counted.
        scene.world.getBodies(scene.bodies);
        int n = 0;
        for (Body body : scene.bodies) if (type.isInstance(body.getUserData())) n++;
        return n;
    }

    /** Edit a level (add, move, rotate, resize, stretch, delete), save it to a new slot, load it back. */
    @Test
    public void editsAndSavesALevel() {
        GameHost host = debugGame();
        PhysicsScene scene = host.scene();
        ToolSet tools = scene.tools;
        // Two taps at the same point switch from the default tool to tapTool and put the editor
        // controls on the stage.
        host.tap(host.screenOf(0, 5));
        host.tap(host.screenOf(0, 5));
        assertSame(tools.tapTool, scene.currentTool);
        assertSame(scene.stage, scene.stage.getControls().getStage());

        host.tap(scene.stage.getControls(), "button-cube");
        assertEquals(1, count(scene, Cube.class));

        Body hat = GameHost.find(scene, HatObject.class);
        host.tap(host.screenOf(6.6f, -5));
        assertEquals(5, hat.getFixtureList().size);
        // Keeps the next press from counting as a repeat of the last tap.
        GameHost.sleep(250);
        // A drag of 2 units to the left moves the hat from x 6.6 to 4.6.
        host.drag(host.screenOf(6.6f, -5), host.screenOf(4.6f, -5), 4);
        assertEquals(4.6f, hat.getPosition().x, 0.1f);

        GameHost.sleep(250);
        // The drag swings from 3 units below the hat's centre round to its right and holds 250 ms
        // before release, which turns the hat to 75 degrees; getAngle is in radians.
        host.drag(host.screenOf(4.6f, -8), host.screenOf(7.6f, -5.5f), 4, 250);
        assertEquals(75, hat.getAngle() * 180 / Math.PI, 0.01);

        GameHost.sleep(250);
        HatObject entity = (HatObject) hat.getUserData();
        float width = entity.width;
        Vector2 centre = host.screenOf(4.6f, -5);
        host.down(centre);
        // While the first finger holds the centre, a second finger moves up from y -3 to -1,
        // doubling its distance from the centre, and the hat widens by more than half.
        host.secondFinger(centre, host.screenOf(4.6f, -3), host.screenOf(4.6f, -1), 250);
        host.up(centre);
        assertTrue(entity.width > width * 1.5f);

        GameHost.sleep(250);
        width = entity.width;
        float height = entity.height;
        // These are a point on the body's local x axis half a unit past width / 2, and a point one
        // unit beyond it; getWorldPoint returns a reused vector, so each result is copied before
        // the next call.
        Vector2 marker = hat.getWorldPoint(new Vector2((entity.width + 1) / 2, 0)).cpy();
        Vector2 further = hat.getWorldPoint(new Vector2((entity.width + 1) / 2 + 1, 0)).cpy();
        // Dragging the outer point one unit further out stretches only the width, and the height
        // stays the same.
        host.drag(host.screenOf(marker.x, marker.y), host.screenOf(further.x, further.y), 4);
        assertTrue(entity.width > width);
        assertEquals(height, entity.height, 0.001f);

        GameHost.sleep(250);
        // A 600 ms press on the cube at (-4, 2) counts as a hold, which switches to DeleteTool and
        // adds a pop-up as the last stage actor.
        host.down(host.screenOf(-4, 2));
        GameHost.sleep(600);
        host.up(host.screenOf(-4, 2));
        assertEquals("DeleteTool", scene.currentTool.toString());
        Actor popUp = scene.stage.getActors().peek();
        host.tap(popUp, "button-delete");
        assertEquals(0, count(scene, Cube.class));
        assertSame(tools.tapTool, scene.currentTool);
        assertNull(popUp.getStage());

        host.tap(scene.stage.getControls(), "button-cube");
        host.tap(scene.stage.getControls(), "button-delete");
        // After pressing the delete button, a single tap at (-4, 2) removes the new cube.
        host.tap(host.screenOf(-4, 2));
        assertEquals(0, count(scene, Cube.class));
        host.tap(scene.stage.getControls(), "button-delete");

        Vector2 teleport = host.screenOf(12, 4);
        for (int i = 0; i < 3; i++) host.tap(teleport);
        assertEquals(1, count(scene, Teleport.class));

        host.tap(scene.stage.getControls(), "button-save");
        LevelSelector selector = GameHost.onStage(scene, LevelSelector.class);
        host.frames(2);
        // Child 3 is the fourth slot, so the level is saved as level 4.
        host.tap((Button) selector.getUiLevels().getChildren().get(3));
        assertEquals(4, scene.levelController.level);
        assertSame(tools.pressTool, scene.currentTool);
        assertTrue(Gdx.files.local("levels.info").readString().contains("4"));

        // A second launch loads the saved level 4 and rebuilds the edited hat; the angle is
        // checked with a looser tolerance than before saving.
        GameHost again = debugGame();
        assertEquals(4, again.scene().levelController.level);
        Body saved = GameHost.find(again.scene(), HatObject.class);
        assertEquals(4.6f, saved.getPosition().x, 0.1f);
        assertEquals(75, saved.getAngle() * 180 / Math.PI, 0.5);
        assertEquals(entity.width, ((PhysicsEntity) saved.getUserData()).width, 0.01f);
        assertEquals(1, count(again.scene(), Teleport.class));
    }

    /** The stats overlay, Box2D debug renderer, camera reset and pause key respond in debug mode. */
    @Test
    public void debugAids() {
        GameHost host = debugGame();
        PhysicsScene scene = host.scene();
        StatsTable overlay = (StatsTable) scene.stage.getDebugOverlay();
        // After three frames, label 3 of the stats overlay has text.
        host.frames(3);
        assertFalse(((Label) overlay.getChildren().get(3)).getText().toString().isEmpty());
        // B adds the Box2D debug renderer, and a second B removes it.
        host.key(KeyEvent.KEYCODE_B);
        assertNotNull(scene.debugRenderer);
        host.frames(2);
        host.key(KeyEvent.KEYCODE_B);
        assertNull(scene.debugRenderer);
        scene.camera.position.x = 3;
        // Key 1 puts the camera back at x 0 and z 15 after x was moved to 3.
        host.key(KeyEvent.KEYCODE_1);
        assertEquals(0, scene.camera.position.x, 0);
        assertEquals(15, scene.camera.position.z, 0);
        // Space pauses the game and hides the overlay, and the menu key resumes it.
        host.key(KeyEvent.KEYCODE_SPACE);
        assertTrue(scene.paused);
        assertFalse(overlay.isVisible());
        host.key(KeyEvent.KEYCODE_MENU);
        assertFalse(scene.paused);
    }

    /** Neither the editor nor the overlay and pause key are reached by a player. */
    @Test
    public void notReachableByDefault() {
        // The log level is not changed before creation, so the same double tap leaves pressTool,
        // and the controls, stats overlay and pause key stay off.
        GameHost host = GameHost.start();
        PhysicsScene scene = host.scene();
        host.tap(host.screenOf(0, 5));
        host.tap(host.screenOf(0, 5));
        assertSame(scene.tools.pressTool, scene.currentTool);
        assertNull(scene.stage.getControls().getStage());
        assertFalse(scene.stage.getDebugOverlay() instanceof StatsTable);
        host.key(KeyEvent.KEYCODE_SPACE);
        assertFalse(scene.paused);
        assertFalse(GameApp.services.allLevelsUnlocked());
    }
}
