package com.ixsaza.fallybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsaza.fallybird.device.Phone;
import com.ixsaza.fallybird.screen.menu.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheMenu() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        Phone phone = new Phone(launcher);
        FallyBirdGame game = (FallyBirdGame) launcher.getApplicationListener();
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertEquals(Arrays.asList("PLAY", "HIGHSCORE", "OPTIONS", "QUIT"), phone.texts());
    }
}
