package com.ixsaza.fallybird.system;

import com.badlogic.ashley.systems.IntervalSystem;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Logger;
import com.ixsaza.fallybird.common.EntityFactory;
import com.ixsaza.fallybird.common.GameManager;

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
        float x = MathUtils.random(0.0f, 6.0f);
        // Keeps the gap inside the 6.0-wide row. For example, an obstacle distance of 1.5 limits x
        // to [0.5, 4.0].
        x = MathUtils.clamp(x, 0.5f, 6.0f - (GameManager.INSTANCE.getDifficultyLevel().getObstacleDistance() + 0.5f));
        // The right obstacle starts the distance after the left one ends. For example, distance
        // 1.5 and x 2.0 give x2 3.5, a gap of 1.5 and a right width of 2.5.
        float x2 = GameManager.INSTANCE.getDifficultyLevel().getObstacleDistance() + x;
        factory.addObstacles(0, -0.3f, x, 0.3f, true);
        factory.addObstacles(x2, -0.3f, 6.0f - x2, 0.3f, false);
    }
}
