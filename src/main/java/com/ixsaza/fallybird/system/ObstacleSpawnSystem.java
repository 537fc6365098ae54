package com.ixsaza.fallybird.system;

import com.badlogic.ashley.systems.IntervalSystem;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Logger;
import com.ixsaza.fallybird.common.EntityFactory;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.config.GameConfig;

public class ObstacleSpawnSystem extends IntervalSystem {
    private static final Logger log = new Logger(ObstacleSpawnSystem.class.getName(), Logger.DEBUG);

    private final EntityFactory factory;

    public ObstacleSpawnSystem(EntityFactory factory) {
        // The spawn interval is read once at construction. A later difficulty change does not
        // alter it unless the system is recreated.
        super(GameManager.INSTANCE.getDifficultyLevel().getObstacleSpawnTime());
        this.factory = factory;

    }

    @Override
    protected void updateInterval() {
        float x = MathUtils.random(0.0f, GameConfig.WORLD_WIDTH);
        // Keeps the gap inside the 6.0-wide row. For example, an obstacle distance of 1.5 limits x
        // to [0.5, 4.0].
        x = MathUtils.clamp(x, GameConfig.OBSTACLE_OFFSET, GameConfig.WORLD_WIDTH - (GameManager.INSTANCE.getDifficultyLevel().getObstacleDistance() + GameConfig.OBSTACLE_OFFSET));
        // The right obstacle starts the distance after the left one ends. For example, distance
        // 1.5 and x 2.0 give x2 3.5, a gap of 1.5 and a right width of 2.5.
        float x2 = GameManager.INSTANCE.getDifficultyLevel().getObstacleDistance() + x;
        factory.addObstacles(0, -0.3f, x, GameConfig.OBSTACLE_HEIGHT, true);
        factory.addObstacles(x2, -0.3f, GameConfig.WORLD_WIDTH - x2, GameConfig.OBSTACLE_HEIGHT, false);
    }
}
