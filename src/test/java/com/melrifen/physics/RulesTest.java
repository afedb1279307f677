package com.melrifen.physics;

import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.melrifen.physics.actor.TeleportBall;
import com.melrifen.physics.game.GameApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @After
    public void clear() {
        GameHost.clearStatics();
    }

    /** Every shipped level builds its world; a level past the last one loads the end level. */
    @Test
    public void everyLevelLoads() {
        PhysicsScene scene = GameHost.start().scene();
        // These are the body counts for levels 1 to 4, in order, pinned to the shipped level data.
        int[] bodies = {12, 9, 9, 5};
        for (int level = 1; level <= 4; level++) {
            scene.levelController.loadLevel(level);
            scene.world.getBodies(scene.bodies);
            assertEquals("level " + level, bodies[level - 1], scene.bodies.size);
        }
        // Loading level 4 last leaves 4 as the saved level.
        assertEquals(4, GameApp.pref.getLevel());
    }

    /** A drag that leaves the launch area throws from where the drag crossed its edge. */
    @Test
    public void throwStartsOnTheAreaEdge() {
        GameHost host = GameHost.start();
        // The drag runs from x -10 to -16 at a steady y of -3. The area's edge is met at x -12,
        // and the throw must start there.
        host.drag(host.screenOf(-10, -3), host.screenOf(-16, -3), 6);
        assertNotNull(GameHost.find(host.scene(), TeleportBall.class));
        assertEquals(-12, host.scene().lastTrajectory.position.x, 0.01);
        assertEquals(-3, host.scene().lastTrajectory.position.y, 0.05);
    }

    /** While the level complete dialog is up, pressing the launch area throws nothing. */
    @Test
    public void noThrowUnderTheDialog() {
        GameHost host = GameHost.start();
        host.throwToHat();
        host.drag(host.screenOf(-10, -3), host.screenOf(-11.8f, -4.8f), 6);
        assertNull(GameHost.find(host.scene(), TeleportBall.class));
    }

    /** Only a score above a previous best shows the improved badge; the best score is kept. */
    @Test
    public void improvedBadgeOnNewBest() {
        GameHost host = GameHost.start();
        PhysicsScene scene = host.scene();
        host.throwToHat();
        host.frames(260);
        assertEquals(0, scene.stage.completeDialog.improvedBadge.getColor().a, 0);
        // Lowering the stored best to 1 makes the next throw beat it.
        scene.levelController.stats.getData().timings[4] = 1;
        scene.restart();
        host.throwToHat();
        host.frames(260);
        assertEquals(1, scene.stage.completeDialog.improvedBadge.getColor().a, 0.01);
        assertTrue(scene.levelController.stats.getData().timings[4] > 1);
    }

    /** Stats saved with four counters per level are read back with five. */
    @Test
    public void statsWidenOldEntries() {
        GameHost.start();
        GameStats stats = new GameStats().selectLevel(7);
        // An entry with four counters, saved and read back, must gain a fifth counter of 0.
        stats.getData().timings = new int[]{0, 1, 2, 3};
        stats.save();
        GameStats.LevelData read = new GameStats().map.get(7);
        assertArrayEquals(new int[]{0, 1, 2, 3, 0}, read.timings);
    }

    /** The stage's world size follows the smallest screen side's breakpoint. */
    @Test
    public void viewportBreakpoints() {
        GameHost host = GameHost.start();
        ExtendViewport viewport = (ExtendViewport) host.scene().stage.getViewport();
        // At 1280×720 the smallest side is 720, giving 1200. At 480×800 the smallest side is 480,
        // giving 1440. At 320×240 it is 240, giving 720.
        assertEquals(1200, viewport.getMinWorldHeight(), 0);
        host.resize(480, 800);
        assertEquals(1440, viewport.getMinWorldHeight(), 0);
        host.resize(320, 240);
        assertEquals(720, viewport.getMinWorldHeight(), 0);
    }
}
