/*
 * Uses the menu screens the way a player would and checks what survives a restart. The high score
 * from a finished game and the chosen difficulty must both persist, and the difficulty then sets
 * the spacing and speeds of the next games.
 */
package com.ixsaza.fallybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.CollectableComponent;
import com.ixsaza.fallybird.component.ObstacleComponent;
import com.ixsaza.fallybird.component.ScoreComponent;
import com.ixsaza.fallybird.screen.menu.GameOverScreen;
import com.ixsaza.fallybird.screen.menu.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Test
    public void highscoreShowsTheBestFinishedGameAfterARestart() {
        GameRun run = new GameRun();
        run.phone.tap("HIGHSCORE");
        assertEquals(Arrays.asList("HIGHSCORE", "0", "BACK"), run.phone.texts());
        run.phone.tap("BACK");
        assertTrue(run.game.getScreen() instanceof MenuScreen);

        run.phone.tap("PLAY");
        // Taking two lives leaves one, so the bird's fall under gravity ends the game with the
        // score of 4 set here.
        GameManager.INSTANCE.decrementLives();
        GameManager.INSTANCE.decrementLives();
        GameManager.INSTANCE.updateScore(4);
        run.framesUntil(() -> run.game.getScreen() instanceof GameOverScreen, 100);

        // A second run reads the preferences again, so the 4 must have been stored and not only
        // held in memory.
        GameRun restarted = new GameRun();
        restarted.phone.tap("HIGHSCORE");
        assertEquals(Arrays.asList("HIGHSCORE", "4", "BACK"), restarted.phone.texts());
    }

    @Test
    public void optionsKeepTheChosenDifficultyForTheNextGames() {
        GameRun run = new GameRun();
        run.phone.tap("OPTIONS");
        assertEquals(Arrays.asList("DIFFICULTY", "EASY", "MEDIUM", "HARD", "BACK"), run.phone.texts());
        assertEquals(Arrays.asList("MEDIUM"), checked(run));
        run.phone.tap("MEDIUM");
        assertEquals(Arrays.asList("MEDIUM"), checked(run));
        // Tapping the box that is already checked writes nothing, so there is no difficulty key
        // yet.
        assertFalse(GameRun.prefs().contains("difficulty"));
        run.phone.tap("HARD");
        assertEquals(Arrays.asList("HARD"), checked(run));
        assertEquals("HARD", GameRun.prefs().getString("difficulty"));
        run.phone.tap("BACK");
        assertTrue(run.game.getScreen() instanceof MenuScreen);

        GameRun restarted = new GameRun();
        restarted.phone.tap("OPTIONS");
        assertEquals(Arrays.asList("HARD"), checked(restarted));
        restarted.phone.tap("BACK");
        restarted.phone.tap("PLAY");
        // With no gravity the bird does not lose a life, which would clear the board and restart
        // the count.
        Mappers.GRAVITY.get(restarted.player()).gravity = 0;
        int frames = restarted.framesUntil(() -> restarted.entities(ObstacleComponent.class).size() == 2, 100);
        // On HARD a vine pair appears after about 1.0 second. 1.0 / 0.016 is 62.5, so with a
        // tolerance of 1 the pair must appear after 61 or 62 frames.
        assertEquals(1.0f / 0.016f, frames + 1, 1f);
        float width = Mappers.DIMENSION.get(restarted.entities(ScoreComponent.class).first()).width;
        // The gap between the vines is 1.5 on HARD, against 2.0 on the default level in PlayTest.
        assertEquals(width + 1.5f, Mappers.POSITION.get(restarted.entities(ObstacleComponent.class).get(1)).x, 1e-5f);
        // On HARD vines rise 0.11 per frame and worms 0.09, against 0.08 and 0.06 in PlayTest.
        assertEquals(0.11f, Mappers.MOVEMENT.get(restarted.entities(ObstacleComponent.class).first()).ySpeed, 0f);
        restarted.framesUntil(() -> restarted.entities(CollectableComponent.class).size() == 1, 100);
        assertEquals(0.09f, Mappers.MOVEMENT.get(restarted.entities(CollectableComponent.class).first()).ySpeed, 0f);
    }

    private static List<String> checked(GameRun run) {
        // Collects the labels of the checked boxes, in the order in which the phone lists them.
        List<String> checked = new ArrayList<>();
        for (CheckBox box : run.phone.actors(CheckBox.class)) {
            if (box.isChecked()) {
                checked.add(box.getText().toString());
            }
        }
        return checked;
    }
}
