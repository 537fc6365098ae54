/*
 * Runs once per update for every player entity. Obstacle bounds are rectangles and are tested with
 * Intersector's circle-and-rectangle overlap. Collectable bounds are circles and are tested
 * against the player's circle. The hit flags are stored on the components, so a flagged entity is
 * skipped on later updates even while it still overlaps, and the listener gets one call per
 * entity.
 */
package com.ixsaza.fallybird.system.collision;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.BoundsComponent;
import com.ixsaza.fallybird.component.CollectableComponent;
import com.ixsaza.fallybird.component.ObstacleComponent;
import com.ixsaza.fallybird.component.PlayerComponent;
import com.ixsaza.fallybird.component.RectBoundsComponent;

/**
 * Tests the player's circle against every obstacle rectangle and every collectable circle. Each
 * obstacle and each collectable is reported once, and a collected entity leaves the engine.
 */
public class CollisionSystem extends EntitySystem {

    private static final Family PLAYER_FAMILY = Family.all(PlayerComponent.class, BoundsComponent.class).get();
    private static final Family OBSTACLE_FAMILY = Family.all(ObstacleComponent.class, RectBoundsComponent.class).get();
    private static final Family COLLECTABLE_FAMILY = Family.all(CollectableComponent.class, BoundsComponent.class).get();

    private final CollisionListener listener;

    public CollisionSystem(CollisionListener listener) {
        this.listener = listener;
    }

    @Override
    public void update(float deltaTime) {
        for (Entity player : getEngine().getEntitiesFor(PLAYER_FAMILY)) {
            // The bounds are used as they are stored; this system never moves them to match the
            // entity's position.
            Circle playerBounds = Mappers.BOUNDS.get(player).bounds;

            for (Entity obstacleEntity : getEngine().getEntitiesFor(OBSTACLE_FAMILY)) {
                ObstacleComponent obstacle = Mappers.OBSTACLE.get(obstacleEntity);
                // An obstacle stays flagged while it remains in the engine, so a player held
                // inside it costs only one call.
                if (!obstacle.hit && Intersector.overlaps(playerBounds, Mappers.RECT_BOUNDS.get(obstacleEntity).bounds)) {
                    obstacle.hit = true;
                    listener.hitObstacle();
                }
            }

            for (Entity collectableEntity : getEngine().getEntitiesFor(COLLECTABLE_FAMILY)) {
                CollectableComponent collectable = Mappers.COLLECTABLE.get(collectableEntity);
                if (!collectable.hit && playerBounds.overlaps(Mappers.BOUNDS.get(collectableEntity).bounds)) {
                    collectable.hit = true;
                    listener.collect();
                    // The entity is removed after the callback, so the listener runs while the
                    // collectable is still in the engine. The flag keeps it from being reported
                    // twice if another player entity still sees it in this update.
                    getEngine().removeEntity(collectableEntity);
                }
            }
        }
    }
}
