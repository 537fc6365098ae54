/*
 * Single shared holder of the current run's lives and score, plus the high score and difficulty
 * stored in libGDX Preferences named after FallyBirdGame. INSTANCE is built when the class first
 * loads, and its constructor calls Gdx.app. The class must therefore not be touched before the
 * libGDX application exists. reset clears lives and score for a new run, while high score and
 * difficulty are written and flushed only when they change.
 */
package com.ixsaza.fallybird.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ixsaza.fallybird.FallyBirdGame;
import com.ixsaza.fallybird.config.DifficultyLevel;
import com.ixsaza.fallybird.config.GameConfig;

public class GameManager {
    private static final String HIGHSCORE_KEY = "highscore";
    private static final String DIFFICULTY_KEY = "difficulty";
    public static final GameManager INSTANCE = new GameManager();
    private int lives;
    private int score;
    private int highscore;
    private DifficultyLevel difficultyLevel;
    private Preferences PREFS;

    private GameManager(){
        lives = GameConfig.LIVES_START;
        difficultyLevel = DifficultyLevel.MEDIUM;
        PREFS = Gdx.app.getPreferences(FallyBirdGame.class.getSimpleName());
        highscore = PREFS.getInteger(HIGHSCORE_KEY, 0);
        // The stored name replaces the MEDIUM default. valueOf throws IllegalArgumentException if
        // the saved string is not a DifficultyLevel constant name.
        difficultyLevel = DifficultyLevel.valueOf(PREFS.getString(DIFFICULTY_KEY, DifficultyLevel.MEDIUM.name()));
    }

    /**
     * Saves only a strictly higher score. For example, score 12 over a high score of 10 stores and
     * flushes 12, while a tie writes nothing.
     */
    public void updateHighScore() {
        if (score <= highscore) {
            return;
        }
        highscore = score;
        PREFS.putInteger(HIGHSCORE_KEY, highscore);
        PREFS.flush();
    }

    /**
     * The high score and difficulty are kept across a reset.
     */
    public void reset() {
        lives = GameConfig.LIVES_START;
        score = 0;
    }

    public void decrementLives() {
        lives--;
    }

    /**
     * Zero or fewer lives means game over, so decrements past zero still report it.
     */
    public boolean isGameOver() {
        return lives <= 0;
    }

    public int getLives() {
        return lives;
    }

    public int getScore() {
        return score;
    }

    public String getScoreString() {
        return String.valueOf(score);
    }
    public String getHighscoreString() {
        return String.valueOf(highscore);
    }

    public void updateScore(int points) {
        score += points;
    }

    /**
     * Choosing the level already in force skips the preferences write and flush.
     */
    public void updateDifficulty(DifficultyLevel difficultyLevel) {
        if (difficultyLevel == this.difficultyLevel) {
            return;
        }
        this.difficultyLevel = difficultyLevel;
        PREFS.putString(DIFFICULTY_KEY, this.difficultyLevel.name());
        PREFS.flush();
    }

    public DifficultyLevel getDifficultyLevel() {
        return difficultyLevel;
    }
}
