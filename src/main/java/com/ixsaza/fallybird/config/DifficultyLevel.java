/*
 * Bundles four tuning values per difficulty, taken from GameConfig constants and exposed through
 * plain getters. Going from EASY to HARD raises obstacle speed from 0.05 to 0.11 and collectable
 * speed from 0.03 to 0.09, while obstacle distance falls from 2.5 to 1.5 and obstacle spawn time
 * from 1.8 to 1.0.
 */
package com.ixsaza.fallybird.config;

public enum DifficultyLevel {

    EASY(GameConfig.EASY_OBSTACLE_SPEED, GameConfig.EASY_OBSTACLE_DISTANCE, GameConfig.EASY_COLLECTABLE_SPEED, GameConfig.EASY_OBSTACLE_SPAWN_TIME),
    MEDIUM(GameConfig.MEDIUM_OBSTACLE_SPEED, GameConfig.MEDIUM_OBSTACLE_DISTANCE, GameConfig.MEDIUM_COLLECTABLE_SPEED, GameConfig.MEDIUM_OBSTACLE_SPAWN_TIME),
    HARD(GameConfig.HARD_OBSTACLE_SPEED, GameConfig.HARD_OBSTACLE_DISTANCE, GameConfig.HARD_COLLECTABLE_SPEED, GameConfig.HARD_OBSTACLE_SPAWN_TIME);

    private final float obstacleSpeed;
    private final float obstacleDistance;
    private final float collectableSpeed;
    private final float obstacleSpawnTime;

    /**
     * All four values are final and set once per constant, so the enum holds no mutable state.
     */
    DifficultyLevel(float obstacleSpeed, float obstacleDistance, float collectableSpeed, float obstacleSpawnTime) {
        this.obstacleSpeed = obstacleSpeed;
        this.obstacleDistance = obstacleDistance;
        this.collectableSpeed = collectableSpeed;
        this.obstacleSpawnTime = obstacleSpawnTime;
    }

    public float getObstacleSpeed() {
        return obstacleSpeed;
    }

    public float getObstacleDistance() {
        return obstacleDistance;
    }

    public float getCollectableSpeed() {
        return collectableSpeed;
    }

    public float getObstacleSpawnTime() {
        return obstacleSpawnTime;
    }
}
