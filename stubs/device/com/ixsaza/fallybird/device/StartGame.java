/*
 * The start of the game on this machine, run by the README's start command. Robolectric stands in
 * for Android and starts AndroidLauncher as a phone would; the phone stand-in plays the GL thread
 * until the menu shows, and what the screen shows is printed.
 */
package com.ixsaza.fallybird.device;

import com.badlogic.gdx.Screen;
import com.ixsaza.fallybird.AndroidLauncher;
import com.ixsaza.fallybird.FallyBirdGame;
import com.ixsaza.fallybird.screen.menu.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        Phone phone = new Phone(launcher);
        Screen screen = ((FallyBirdGame) launcher.getApplicationListener()).getScreen();
        if (!(screen instanceof MenuScreen)) {
            throw new AssertionError("the game shows " + screen + ", not the menu");
        }
        System.out.println("FallyBird shows " + screen.getClass().getSimpleName() + ": " + String.join(", ", phone.texts()));
    }
}
