/*
 * Holds the game's fixed tuning constants in one class whose private constructor prevents creating
 * instances.
 */
package com.ixsaza.fallybird.config;

public class GameConfig {

    public static final float WIDTH = 480;
    public static final float HEIGHT = 800;

    public static final float HUD_WIDTH = 480;
    public static final float HUD_HEIGHT = 800;

    /**
     * The world is measured in units: 6 by 10 has the same 0.6 width-to-height ratio as 480 by
     * 800, so at that size one unit spans 80 pixels.
     */
    public static final float WORLD_WIDTH = 6;
    public static final float WORLD_HEIGHT = 10;

    public static final float WORLD_CENTER_X = WORLD_WIDTH / 2;
    public static final float WORLD_CENTER_Y = WORLD_HEIGHT / 2;

    public static final float PLAYER_SIZE = 0.8f;
    public static final float COLLECTABLE_SIZE = 0.4f;

    /**
     * Radii are half the sizes, giving the player a 0.4 circle and a collectable a 0.2 circle.
     */
    public static final float PLAYER_BOUNDS_RADIUS = PLAYER_SIZE / 2f;
    public static final float COLLECTABLE_BOUNDS_RADIUS = COLLECTABLE_SIZE / 2f;

    public static final float GRAVITY = 0.005f;
    public static final float MAX_PLAYER_Y_SPEED = 0.12f;

    public static final int LIVES_START = 3;

    /**
     * These per-difficulty values feed DifficultyLevel; each step up raises the speeds and lowers
     * the obstacle distance and spawn time.
     */
    public static final float EASY_OBSTACLE_SPEED = 0.05f;
    public static final float EASY_OBSTACLE_DISTANCE = 2.5f;
    public static final float EASY_COLLECTABLE_SPEED = 0.03f;
    public static final float EASY_OBSTACLE_SPAWN_TIME = 1.8f;

    public static final float MEDIUM_OBSTACLE_SPEED = 0.08f;
    public static final float MEDIUM_OBSTACLE_DISTANCE = 2.0f;
    public static final float MEDIUM_COLLECTABLE_SPEED = 0.06f;
    public static final float MEDIUM_OBSTACLE_SPAWN_TIME = 1.4f;

    public static final float HARD_OBSTACLE_SPEED = 0.11f;
    public static final float HARD_OBSTACLE_DISTANCE = 1.5f;
    public static final float HARD_COLLECTABLE_SPEED = 0.09f;
    public static final float HARD_OBSTACLE_SPAWN_TIME = 1.0f;

    public static final float COLLECTABLE_SPAWN_TIME = 2.0f;

    public static final float OBSTACLE_OFFSET = 0.5f;

    public static final float OBSTACLE_HEIGHT = 0.3f;

    private GameConfig() {
    }
}
