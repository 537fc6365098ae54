/*
 * Awards one point through the game manager for each obstacle a player has passed. On every update
 * it checks each player against each scorable obstacle, and an obstacle counts once the player's y
 * is below the obstacle's y. The obstacle's isScored flag lets each obstacle score at most once,
 * however many frames pass or players match.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.utils.Logger;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.ObstacleComponent;
import com.ixsaza.fallybird.component.PlayerComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.component.ScoreComponent;

public class ScoringSystem extends EntitySystem {
    private static final Logger log = new Logger(ScoringSystem.class.getName(), Logger.DEBUG);

    /**
     * Only obstacles that also carry a score component are tested, so other obstacles never add to
     * the score.
     */
    private static final Family OBSTACLE_FAMILY = Family.all(ScoreComponent.class, PositionComponent.class, ObstacleComponent.class).get();


    private static final Family PLAYER_FAMILY = Family.all(PositionComponent.class, PlayerComponent.class).get();


    @Override
    public void update(float deltaTime) {
        // Both lists come from the engine on each update, so newly spawned obstacles are included
        // at once.
        ImmutableArray<Entity> playerEntities = getEngine().getEntitiesFor(PLAYER_FAMILY);
        ImmutableArray<Entity> obstacleEntities = getEngine().getEntitiesFor(OBSTACLE_FAMILY);

        for (Entity playerEntity : playerEntities) {
            for (Entity obstacleEntity : obstacleEntities) {
                ObstacleComponent obstacle = Mappers.OBSTACLE.get(obstacleEntity);

                // The flag is checked first, so an obstacle that already scored skips the position
                // test and cannot add a point again.
                if (!obstacle.isScored && checkScore(playerEntity, obstacleEntity)) {
                    obstacle.isScored = true;
                    GameManager.INSTANCE.updateScore(1);
                }
            }
        }
    }

    private boolean checkScore(Entity playerEntity, Entity obstacleEntity) {
        PositionComponent playerPos = Mappers.POSITION.get(playerEntity);
        PositionComponent obsPos = Mappers.POSITION.get(obstacleEntity);
        // For example, player y 4 and obstacle y 4.5 score, while equal y values do not.
        return (playerPos.y < obsPos.y);
    }

}
