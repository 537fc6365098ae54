/*
 * Plays the game screen frame by frame after PLAY is tapped on the default difficulty. The tests
 * check the starting layout, gravity and taps, vines, worms, lives and the end of the game against
 * the game's numbers. They reach into the engine to place the bird or switch off gravity, and the
 * timing asserts treat each frame as 0.016 seconds.
 */
package com.ixsaza.fallybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.ixsaza.fallybird.assets.AssetDescriptors;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.CollectableComponent;
import com.ixsaza.fallybird.component.MovementComponent;
import com.ixsaza.fallybird.component.ObstacleComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.component.ScoreComponent;
import com.ixsaza.fallybird.component.TextureComponent;
import com.ixsaza.fallybird.config.DifficultyLevel;
import com.ixsaza.fallybird.screen.game.GameScreen;
import com.ixsaza.fallybird.screen.menu.GameOverScreen;
import com.ixsaza.fallybird.screen.menu.MenuScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private GameRun run;

    @Before
    public void tapPlay() {
        run = new GameRun();
        run.phone.tap("PLAY");
    }

    @Test
    public void playShowsTheBirdOnTheBackgroundWithScoreAndLives() {
        assertTrue(run.game.getScreen() instanceof GameScreen);
        // The first textured entity carries three regions, which RenderSystem draws one over
        // another.
        assertEquals(3, Mappers.TEXTURE.get(run.entities(TextureComponent.class).first()).textureRegions.size);
        PositionComponent bird = Mappers.POSITION.get(run.player());
        assertEquals(2.6f, bird.x, 0f);
        assertEquals(8.6f, bird.y, 0.01f);
        // The HUD's two lines come back without the line break, because a newline draws no glyph.
        assertEquals("SCORE: 0LIVES: 3", hud());
    }

    @Test
    public void gravityPullsTheBirdBelowTheBottomWhereItLosesALife() {
        MovementComponent movement = Mappers.MOVEMENT.get(run.player());
        float speed = movement.ySpeed;
        run.phone.frames(1);
        assertTrue(movement.ySpeed < speed);

        // Without a tap the bird falls from y 8.6 below the bottom within 100 frames. The lost
        // life plays the hit sound once and resets the board.
        run.framesUntil(() -> GameManager.INSTANCE.getLives() == 2, 100);
        assertEquals(1, run.played(AssetDescriptors.HIT));
        assertStartsAgain();
    }

    @Test
    public void tapPushesTheBirdUpAndAwayAndTheWallTurnsItBack() {
        run.phone.tap(40, 400);
        MovementComponent movement = Mappers.MOVEMENT.get(run.player());
        PositionComponent position = Mappers.POSITION.get(run.player());
        // 0.12 up, less gravity in the tap's two frames; away from world x 0.5
        assertEquals(0.11f, movement.ySpeed, 1e-5f);
        // The horizontal speed is the distance from the tap to the bird divided by 40: (2.6 - 0.5)
        // / 40 = 0.0525 per frame.
        assertEquals((2.6f - 0.5f) / 40f, movement.xSpeed, 1e-5f);

        // At 0.0525 per frame the bird needs about 50 frames to get from 2.6 to the wall limit 6 -
        // 0.8 = 5.2. Its x must never pass that limit before the speed turns negative.
        run.framesUntil(() -> {
            assertTrue(position.x <= 6f - 0.8f);
            return movement.xSpeed < 0;
        }, 80);
        assertEquals(3, GameManager.INSTANCE.getLives());
    }

    @Test
    @Config(qualifiers = "w600dp-h800dp-port-mdpi")
    public void onAWiderScreenTheTapIsReadInsideTheBlackBars() {
        // the 480 wide world view begins at screen x 60, so x 100 is world x 0.5
        run.phone.tap(100, 400);
        // 40 pixels into a 480-pixel-wide view of a 6-unit world is 40 / 480 × 6 = 0.5, the same
        // world x as the tap in the narrow test.
        assertEquals((2.6f - 0.5f) / 40f, Mappers.MOVEMENT.get(run.player()).xSpeed, 1e-5f);
    }

    @Test
    public void vinePairsRiseFromTheBottomAndScoreOnceWhenPassed() {
        hover();
        int frames = run.framesUntil(() -> run.entities(ObstacleComponent.class).size() == 2, 200);
        // The first pair appears after about 1.4 seconds. 1.4 / 0.016 is 87.5, so frames must be
        // 86 or 87.
        assertEquals(1.4f / 0.016f, frames + 1, 1f);
        Entity left = run.entities(ScoreComponent.class).first();
        PositionComponent leftPosition = Mappers.POSITION.get(left);
        Entity right = run.entities(ObstacleComponent.class).get(1);
        PositionComponent rightPosition = Mappers.POSITION.get(right);
        float width = Mappers.DIMENSION.get(left).width;
        assertEquals(-0.3f, leftPosition.y, 0f);
        assertEquals(0f, leftPosition.x, 0f);
        assertEquals(width + 2.0f, rightPosition.x, 1e-5f);
        // The right vine ends at x 6, the world's right edge, which leaves a gap of 2.0 after the
        // left vine.
        assertEquals(6f, rightPosition.x + Mappers.DIMENSION.get(right).width, 1e-5f);
        assertEquals(0.08f, Mappers.MOVEMENT.get(right).ySpeed, 0f);

        // the bird waits in the gap
        PositionComponent bird = Mappers.POSITION.get(run.player());
        // The gap's centre is at width + 1.0. Subtracting 0.4, half of the 0.8 that the wall check
        // leaves for the bird, centres the bird in the gap.
        bird.x = width + 1.0f - 0.4f;
        bird.y = 8f;
        frames = run.framesUntil(() -> run.entities(ObstacleComponent.class).size() == 4, 200);
        // Counting from the first pair, the next pair comes 1.4 seconds later, so here frames
        // itself is 87 or 88.
        assertEquals(1.4f / 0.016f, frames, 1f);
        run.framesUntil(() -> GameManager.INSTANCE.getScore() == 1, 200);
        assertTrue(bird.y < leftPosition.y);

        run.framesUntil(() -> !run.engine().getEntities().contains(left, true), 200);
        // The vine leaves the engine on the first frame its y passes 10.3; one 0.08 step earlier
        // it was still at or below that line.
        assertTrue(leftPosition.y > 10.3f);
        assertTrue(leftPosition.y - 0.08f <= 10.3f);
        assertEquals(1, GameManager.INSTANCE.getScore());
        assertEquals(3, GameManager.INSTANCE.getLives());
    }

    @Test
    public void eatingARisingWormScoresTwoAndKeepsTheHighscore() {
        hover();
        int frames = run.framesUntil(() -> run.entities(CollectableComponent.class).size() == 1, 200);
        // The first worm comes after about 2 seconds. 2 / 0.016 is 125, so frames is 123, 124 or
        // 125.
        assertEquals(2f / 0.016f, frames + 1, 1f);
        Entity worm = run.entities(CollectableComponent.class).first();
        PositionComponent wormPosition = Mappers.POSITION.get(worm);
        assertEquals(-0.4f, wormPosition.y, 0f);
        assertEquals(0.06f, Mappers.MOVEMENT.get(worm).ySpeed, 0f);

        // Twenty frames raise the worm by 20 × 0.06 = 1.2, to y 0.8.
        run.phone.frames(20);
        // no vine in the way, so the bird scores by eating alone
        run.engine().removeAllEntities(Family.all(ObstacleComponent.class).get());
        PositionComponent bird = Mappers.POSITION.get(run.player());
        // The bird is placed 0.2 below and 0.2 left of the worm, close enough for the two circles
        // to overlap within five frames.
        bird.x = wormPosition.x - 0.2f;
        bird.y = wormPosition.y - 0.2f;
        run.framesUntil(() -> GameManager.INSTANCE.getScore() == 2, 5);
        assertEquals(1, run.played(AssetDescriptors.PICKUP));
        assertEquals(0, run.entities(CollectableComponent.class).size());
        // The score of 2 is stored as the high score at once, before the game ends.
        assertEquals(2, GameRun.prefs().getInteger("highscore"));
    }

    @Test
    public void touchingAVineCostsALife() {
        hover();
        run.framesUntil(() -> run.entities(ObstacleComponent.class).size() == 2, 200);
        // Fifteen frames raise the vines by 15 × 0.08 = 1.2, to y 0.9.
        run.phone.frames(15);
        PositionComponent vine = Mappers.POSITION.get(run.entities(ScoreComponent.class).first());
        PositionComponent bird = Mappers.POSITION.get(run.player());
        // The bird is placed at the left vine's lower-left corner, where its circle overlaps the
        // vine's rectangle; with gravity off it stays there.
        bird.x = 0;
        bird.y = vine.y;
        run.framesUntil(() -> GameManager.INSTANCE.getLives() == 2, 5);
        assertEquals(1, run.played(AssetDescriptors.HIT));
        assertStartsAgain();
    }

    @Test
    public void losingTheLastLifeEndsTheGame() {
        // the loaded ad stays loaded; the reload after it is shown fails
        run.disconnect();
        GameManager.INSTANCE.updateDifficulty(DifficultyLevel.HARD);
        // Taking two lives leaves the last one, which the bird then loses by falling.
        GameManager.INSTANCE.decrementLives();
        GameManager.INSTANCE.decrementLives();
        GameManager.INSTANCE.updateScore(3);
        run.framesUntil(() -> run.game.getScreen() instanceof GameOverScreen, 100);
        // The ad was shown at game over. With the network cut its reload failed, so no ad is
        // loaded.
        assertFalse(run.adLoaded());
        assertEquals(Arrays.asList("GAME OVER", "3", "PLAY AGAIN", "TO MENU"), run.phone.texts());
        assertEquals(3, GameRun.prefs().getInteger("highscore"));

        run.phone.tap("PLAY AGAIN");
        assertTrue(run.game.getScreen() instanceof GameScreen);
        assertFresh();

        // a lower score keeps the high score
        GameManager.INSTANCE.decrementLives();
        GameManager.INSTANCE.decrementLives();
        GameManager.INSTANCE.updateScore(2);
        run.framesUntil(() -> run.game.getScreen() instanceof GameOverScreen, 100);
        assertEquals("2", run.phone.texts().get(1));
        assertEquals(3, GameRun.prefs().getInteger("highscore"));

        run.phone.tap("TO MENU");
        assertTrue(run.game.getScreen() instanceof MenuScreen);
        assertFresh();
    }

    /**
     * After each restart, lives and score are reset while the high score of 3 and the HARD
     * difficulty are kept.
     */
    private void assertFresh() {
        assertEquals(3, GameManager.INSTANCE.getLives());
        assertEquals(0, GameManager.INSTANCE.getScore());
        assertEquals("3", GameManager.INSTANCE.getHighscoreString());
        assertEquals(DifficultyLevel.HARD, GameManager.INSTANCE.getDifficultyLevel());
    }

    /**
     * The board holds the background and the bird alone, and the bird is at its start.
     */
    private void assertStartsAgain() {
        // Two entities means every vine and worm has been removed.
        assertEquals(2, run.engine().getEntities().size());
        PositionComponent bird = Mappers.POSITION.get(run.player());
        assertEquals(2.6f, bird.x, 0f);
        assertEquals(8.6f, bird.y, 0f);
    }

    /**
     * Keeps the bird where the test puts it.
     */
    private void hover() {
        // Both values must be zeroed: no gravity keeps the speed at zero, and a zero speed stops a
        // fall that has already begun.
        Mappers.GRAVITY.get(run.player()).gravity = 0;
        Mappers.MOVEMENT.get(run.player()).ySpeed = 0;
    }

    /**
     * The text that the HUD font drew last.
     */
    private String hud() {
        BitmapFont font = run.game.getAssetManager().get(AssetDescriptors.FONT);
        StringBuilder text = new StringBuilder();
        // Reads the glyphs of the first layout in the font's cache, which holds the text of the
        // last draw call, and takes each glyph id as its character.
        for (GlyphLayout.GlyphRun glyphRun : font.getCache().getLayouts().first().runs) {
            for (BitmapFont.Glyph glyph : glyphRun.glyphs) {
                text.append((char) glyph.id);
            }
        }
        return text.toString();
    }
}
