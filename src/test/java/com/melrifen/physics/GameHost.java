package com.melrifen.physics;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.melrifen.physics.game.GameApp;
import com.melrifen.physics.host.StandInGL20;

import ktx.scene2d.Scene2DSkin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/** Test driver: starts AndroidLauncher, gives libGDX a surface and renders frames of 1/60 s; touches go to the game's view. */
public final class GameHost {
    public static final int WIDTH = 1280, HEIGHT = 720;
    /**
     * This GL10 proxy answers glGetString with a fixed string and every other call with null. A
     * GL10 call with a primitive return type would therefore throw a NullPointerException.
     */
    private static final GL10 GL10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 stand-in" : null);

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;

    private GameHost(ActivityController<AndroidLauncher> controller) {
        this.controller = controller;
        this.activity = controller.get();
        this.graphics = (AndroidGraphics) activity.getGraphics();
    }

    /** Clears libGDX's statics, which outlive a test in Robolectric's class loader. */
    public static void clearStatics() {
        Gdx.app = null;
        Gdx.graphics = null;
        Gdx.audio = null;
        Gdx.input = null;
        Gdx.files = null;
        Gdx.net = null;
        Gdx.gl = Gdx.gl20 = null;
        Gdx.gl30 = null;
    }

    /** Launches the game's activity; {@code beforeCreate} runs once Gdx.app exists, before the game is created. */
    public static GameHost start(Runnable beforeCreate) {
        // This runs before buildActivity, because setup() creates, starts and resumes the activity
        // in one step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        GoogleSignIn.getClient(null, null).signOut();
        return start(new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class), beforeCreate);
    }

    /** Starts AndroidLauncher with the intent that opened it. */
    public static GameHost start(Intent intent, Runnable beforeCreate) {
        // Statics are cleared first so that a second start in the same test gets a fresh Gdx.app.
        clearStatics();
        GameHost host = new GameHost(Robolectric.buildActivity(AndroidLauncher.class, intent).setup());
        if (beforeCreate != null) beforeCreate.run();
        host.graphics.setGL20(StandInGL20.create());
        host.graphics.onSurfaceCreated(GL10, null);
        // screenOf always projects into WIDTH × HEIGHT. After resize, screen points no longer
        // match the surface.
        host.graphics.onSurfaceChanged(GL10, WIDTH, HEIGHT);
        host.frames(2);
        return host;
    }

    public static GameHost start() {
        return start(null);
    }

    /** Installs an app whose activity handles {@code action} (for the given URI schemes, if any). */
    public static void installHandler(String action, String... schemes) throws Exception {
        // The class name is the action with dots changed to underscores, giving one component per
        // action. For example, "android.intent.action.VIEW" ends in "android_intent_action_VIEW".
        ComponentName component = new ComponentName("org.example.handler", "org.example.handler." + action.replace('.', '_'));
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // If-not-present lets a second install of the same action reuse the component.
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(component, filter);
    }

    public PhysicsScene scene() {
        try {
            // screen is read by reflection, so a renamed field fails as an AssertionError rather
            // than a skipped check.
            Field screen = GameApp.class.getDeclaredField("screen");
            screen.setAccessible(true);
            return (PhysicsScene) screen.get(GameApp.instance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void resize(int width, int height) {
        graphics.onSurfaceChanged(GL10, width, height);
    }

    public void frames(int count) {
        try {
            // Setting lastFrameTime 16,666,667 ns back means each onDrawFrame sees a delta of
            // about 1/60 s, however much real time has passed. Frame counts in tests therefore
            // stand for fixed game time, with 60 frames equal to 1 s.
            Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            last.setAccessible(true);
            for (int i = 0; i < count; i++) {
                last.setLong(graphics, System.nanoTime() - 16_666_667L);
                graphics.onDrawFrame(GL10);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        View view = graphics.getView();
        view.dispatchTouchEvent(event);
        event.recycle();
        // A frame after each event lets the game handle the input. Idling the main looper then
        // runs posted work such as toasts and started activities.
        frames(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A second finger: goes down at {@code from} while the first stays at {@code held}, moves to {@code to} and lifts. */
    public void secondFinger(Vector2 held, Vector2 from, Vector2 to, long holdMillis) {
        // The pointer index is packed into the action bits: 1 << ACTION_POINTER_INDEX_SHIFT marks
        // pointer 1, the second finger, as the one going down or up.
        twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), held, from);
        for (int i = 1; i <= 4; i++) {
            // The finger moves in four steps at 0.25, 0.5, 0.75 and 1.0 of the way, so the last
            // move lands exactly on to.
            twoFingers(MotionEvent.ACTION_MOVE, held, new Vector2(from).lerp(to, i / 4f));
        }
        sleep(holdMillis);
        twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), held, to);
    }

    private void twoFingers(int action, Vector2 first, Vector2 second) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            properties[i].id = i;
            coords[i].x = i == 0 ? first.x : second.x;
            coords[i].y = i == 0 ? first.y : second.y;
        }
        long now = SystemClock.uptimeMillis();
        // The event has a pointer count of 2, with ids 0 and 1 matching the index packed in the
        // pointer actions.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    public void down(Vector2 at) {
        touch(MotionEvent.ACTION_DOWN, at.x, at.y);
    }

    public void up(Vector2 at) {
        touch(MotionEvent.ACTION_UP, at.x, at.y);
    }

    /** A key pressed on the game's view. */
    public void key(int keyCode) {
        // Both down and up are sent, then one frame, so the game sees a complete key press.
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }

    /** Screen point (y down) of a world point on the game's z = 0 plane. */
    public Vector2 screenOf(float worldX, float worldY) {
        // project puts y = 0 at the bottom, and HEIGHT - v.y turns it into y down. For example, a
        // projected y of 720 becomes 0, the top edge.
        Vector3 v = scene().camera.project(new Vector3(worldX, worldY, 0), 0, 0, WIDTH, HEIGHT);
        return new Vector2(v.x, HEIGHT - v.y);
    }

    /** Screen point (y down) of the centre of a stage actor. */
    public Vector2 screenOf(Actor actor) {
        Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return scene().stage.stageToScreenCoordinates(v);
    }

    public void tap(Vector2 at) {
        touch(MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(MotionEvent.ACTION_UP, at.x, at.y);
    }

    public void tap(Actor actor) {
        tap(screenOf(actor));
    }

    /** The first body of the world whose object is a {@code type}, or null. */
    public static Body find(PhysicsScene scene, Class<?> type) {
        for (Body body : scene.bodies) if (type.isInstance(body.getUserData())) return body;
        return null;
    }

    /** The first actor on the game's stage that is a {@code type}, or null. */
    public static <T> T onStage(PhysicsScene scene, Class<T> type) {
        for (Object actor : scene.stage.getActors()) if (type.isInstance(actor)) return type.cast(actor);
        return null;
    }

    /** The button under {@code root} whose style, or whose image, has the skin name {@code name}. */
    public static Button button(Actor root, String name) {
        Skin skin = Scene2DSkin.INSTANCE.getDefaultSkin();
        // skin.find gives the skin name of the style, so an ImageButton matches by its style's
        // name.
        if (root instanceof ImageButton && name.equals(skin.find(((ImageButton) root).getStyle()))) return (Button) root;
        if (root instanceof Button) {
            for (Actor child : ((Button) root).getChildren()) {
                // The drawable is cast to BaseDrawable, so an Image holding any other drawable
                // type throws here.
                if (child instanceof Image && name.equals(((BaseDrawable) ((Image) child).getDrawable()).getName())) return (Button) root;
            }
        }
        // The search is depth first in child order. A Button is also a Group, so a button that
        // does not match still has its children searched.
        if (root instanceof Group) {
            for (Actor child : ((Group) root).getChildren()) {
                Button found = button(child, name);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(Actor root, String name) {
        Button found = button(root, name);
        if (found == null) throw new AssertionError("no button " + name);
        tap(found);
    }

    /** Throws from the launch area of the shipped levels so that the ball reaches the hat. */
    public void throwToHat() {
        drag(screenOf(-10, -3), screenOf(-11.8f, -4.8f), 6);
        // 150 frames are 2.5 s of game time.
        frames(150);
    }

    /** Presses at {@code from}, moves to {@code to} in steps, and lifts there after {@code holdMillis}. */
    public void drag(Vector2 from, Vector2 to, int steps, long holdMillis) {
        touch(MotionEvent.ACTION_DOWN, from.x, from.y);
        for (int i = 1; i <= steps; i++) {
            // At i = steps the point equals to. With steps = 0 the loop does not run, and the
            // press lifts at to.
            touch(MotionEvent.ACTION_MOVE, from.x + (to.x - from.x) * i / steps, from.y + (to.y - from.y) * i / steps);
        }
        sleep(holdMillis);
        touch(MotionEvent.ACTION_UP, to.x, to.y);
    }

    public void drag(Vector2 from, Vector2 to, int steps) {
        drag(from, to, steps, 0);
    }

    /** Waits in real time: the editor's tools tell taps, holds and repeated taps apart by the clock. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
