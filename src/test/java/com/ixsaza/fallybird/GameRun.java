/*
 * Test helper that starts the app, resets the shared GameManager state, and exposes the running
 * game's screen, entities, sounds and ad to assertions by reading private fields. A test builds
 * one run, or a second one to act as a restart, and then drives frames and taps through phone.
 */
package com.ixsaza.fallybird;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.badlogic.ashley.core.Component;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntArray;
import com.google.android.gms.ads.InterstitialAd;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.component.PlayerComponent;
import com.ixsaza.fallybird.device.Phone;
import com.ixsaza.fallybird.screen.game.GameScreen;

import org.robolectric.Robolectric;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * AndroidLauncher started as Android starts it, played through the phone stand-in, and what the
 * tests read of the running game.
 */
final class GameRun {

    final AndroidLauncher launcher;
    final Phone phone;
    final FallyBirdGame game;

    /**
     * Starts the app as a new process would, so GameManager reads the preferences afresh.
     */
    GameRun() {
        // setup takes the activity through its start-up lifecycle before the rest of the
        // constructor runs.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        try {
            // A new GameManager is built through its private constructor, and every instance field
            // is copied onto INSTANCE. Code that holds INSTANCE then sees the state a fresh
            // construction gives, as after a process restart. Static fields, INSTANCE among them,
            // are left as they are.
            Constructor<GameManager> constructor = GameManager.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            GameManager fresh = constructor.newInstance();
            for (Field field : GameManager.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(GameManager.INSTANCE, field.get(fresh));
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of letting it run on old state.
            throw new AssertionError(e);
        }
        phone = new Phone(launcher);
        game = (FallyBirdGame) launcher.getApplicationListener();
    }

    static Preferences prefs() {
        return Gdx.app.getPreferences(FallyBirdGame.class.getSimpleName());
    }

    PooledEngine engine() {
        // Works only while a GameScreen is the current screen; on any other screen the field read
        // fails.
        return field(GameScreen.class, "engine", game.getScreen());
    }

    ImmutableArray<Entity> entities(Class<? extends Component> type) {
        // The family names a single component type, so entities that also have other components
        // are included.
        return engine().getEntitiesFor(Family.all(type).get());
    }

    Entity player() {
        return entities(PlayerComponent.class).first();
    }

    /**
     * Plays frames until the condition holds, and tells how many it took.
     */
    int framesUntil(BooleanSupplier condition, int most) {
        // The condition is checked after each frame and never before the first one, so the result
        // is at least 1. A condition that first holds after the third frame gives 3.
        for (int frames = 1; frames <= most; frames++) {
            phone.frames(1);
            if (condition.getAsBoolean()) {
                return frames;
            }
        }
        throw new AssertionError("not within " + most + " frames");
    }

    /**
     * How often the sound has been played: libGDX keeps the ids of its latest streams.
     */
    int played(AssetDescriptor<Sound> sound) {
        Sound loaded = game.getAssetManager().get(sound);
        IntArray streamIds = field(loaded.getClass(), "streamIds", loaded);
        // Reads the field on the runtime class of the loaded sound, so this count works only where
        // that class declares streamIds.
        return streamIds.size;
    }

    boolean adLoaded() {
        InterstitialAd ad = field(AndroidLauncher.class, "mInterstitialAd", launcher);
        return ad.isLoaded();
    }

    void disconnect() {
        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, String name, Object owner) {
        try {
            // getDeclaredField looks only at the given class and not at its superclasses, so type
            // must be the class that declares the field.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
