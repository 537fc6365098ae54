/*
 * Keeps entities that have a wrap component inside the viewport's world by clamping their
 * positions rather than wrapping them. x stays between 0 and the world width minus the entity's
 * width, and y stays between -0.8 and the world height plus three entity heights. An entity left
 * below y 0 after clamping reports a hit to the collision listener.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.DimensionComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.component.WorldWrapComponent;
import com.ixsaza.fallybird.system.collision.CollisionListener;

public class WorldWrapSystem extends IteratingSystem {

    private static final Family FAMILY = Family.all(PositionComponent.class, WorldWrapComponent.class).get();

    private final Viewport viewport;
    private final CollisionListener listener;

    public WorldWrapSystem(Viewport viewport, CollisionListener listener) {
        super(FAMILY);
        this.viewport = viewport;
        this.listener = listener;
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        PositionComponent position = Mappers.POSITION.get(entity);
        DimensionComponent dimension = Mappers.DIMENSION.get(entity);

        // For example, with world width 6 and width 1, x 5.4 becomes 5 and x -0.2 becomes 0.
        position.x = MathUtils.clamp(position.x, 0.0f, viewport.getWorldWidth() - dimension.width);
        // The lower limit of -0.8 is below zero, so an entity can still fall under 0 and trigger
        // the hit. The listener is called on every frame the entity stays there.
        position.y = MathUtils.clamp(position.y, -0.8f, viewport.getWorldHeight() + dimension.height * 3);

        // dropping below the bottom edge counts as a hit
        if (position.y < 0) this.listener.hitObstacle();

    }
}
