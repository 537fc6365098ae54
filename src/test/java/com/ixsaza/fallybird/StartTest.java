/*
 * Starts the whole game on Robolectric through GameRun and checks two things: that the first
 * screen is the menu, with its four labels and an ad loaded, and that QUIT finishes the activity.
 */
package com.ixsaza.fallybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsaza.fallybird.screen.menu.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMenuWithAnAdLoaded() {
        GameRun run = new GameRun();
        assertTrue(run.game.getScreen() instanceof MenuScreen);
        assertEquals(Arrays.asList("PLAY", "HIGHSCORE", "OPTIONS", "QUIT"), run.phone.texts());
        assertTrue(run.adLoaded());
    }

    @Test
    public void quitFinishesTheActivity() {
        GameRun run = new GameRun();
        assertFalse(run.launcher.isFinishing());
        run.phone.tap("QUIT");
        // The finish only shows after the main looper runs its queued tasks, so the tap alone is
        // not enough.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(run.launcher.isFinishing());
    }
}
