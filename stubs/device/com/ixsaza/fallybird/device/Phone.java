/*
 * Stand-in for the phone's GL thread and touch screen (test class path only). On a phone the GL
 * thread tells libGDX about the surface and asks it for each frame, and the touch screen sends
 * MotionEvents to the window. Here both run on the calling thread, and each frame first moves
 * Robolectric's clock on by 16 ms.
 */
package com.ixsaza.fallybird.device;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Phone {

    private static final long FRAME_MILLIS = 16;
    /**
     * Answers glGetString as ShadowGpu does and drops every other call, which a phone's GL10 sends
     * to the GPU.
     */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? ShadowGpu.describe((Integer) args[0]) : null);

    private final AndroidApplication app;
    private final AndroidGraphics graphics;

    /**
     * Creates the surface of a started activity, which creates the game, then plays one frame.
     */
    public Phone(AndroidApplication app) {
        this.app = app;
        graphics = (AndroidGraphics) app.getGraphics();
        View view = graphics.getView();
        // Passes no EGLConfig, where a phone's GL thread passes the config it chose.
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, view.getWidth(), view.getHeight());
        frames(1);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            SystemClock.sleep(FRAME_MILLIS);
            graphics.onDrawFrame(GL);
        }
    }

    /**
     * Touches the screen point and lifts the finger, a frame after each.
     */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /**
     * Taps the actor where a frame has drawn it.
     */
    public void tap(Actor actor) {
        frames(1);
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        actor.getStage().stageToScreenCoordinates(point);
        tap(point.x, point.y);
    }

    /**
     * Taps the label that shows the text, and so the button that holds it.
     */
    public void tap(String text) {
        for (Label label : actors(Label.class)) {
            if (label.textEquals(text)) {
                tap(label);
                return;
            }
        }
        throw new AssertionError("no " + text + " on the screen");
    }

    /**
     * The texts of the labels and buttons on the screen, top to bottom.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label label : actors(Label.class)) {
            texts.add(label.getText().toString());
        }
        return texts;
    }

    /**
     * The actors of the type on the screen, top to bottom.
     */
    public <T extends Actor> List<T> actors(Class<T> type) {
        return actors(stage().getRoot(), type, new ArrayList<>());
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        app.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static Stage stage() {
        return (Stage) Gdx.input.getInputProcessor();
    }

    private static <T extends Actor> List<T> actors(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                actors(child, type, found);
            }
        }
        return found;
    }
}
