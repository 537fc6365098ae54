/*
 * Reverses the horizontal speed of bouncing entities when they reach either side of the viewport's
 * world. An entity's left edge is its x, so the right limit is the world width minus its width.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.BounceComponent;
import com.ixsaza.fallybird.component.DimensionComponent;
import com.ixsaza.fallybird.component.MovementComponent;
import com.ixsaza.fallybird.component.PositionComponent;

public class BounceSystem extends IteratingSystem {
    private static final Logger log = new Logger(BounceSystem.class.getName(), Logger.DEBUG);

    private static final Family FAMILY = Family.all(BounceComponent.class, PositionComponent.class, MovementComponent.class, DimensionComponent.class).get();

    private final Viewport viewport;

    public BounceSystem(Viewport viewport) {
        super(FAMILY);

        this.viewport = viewport;
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        MovementComponent moveComp = Mappers.MOVEMENT.get(entity);
        PositionComponent position = Mappers.POSITION.get(entity);
        DimensionComponent dim = Mappers.DIMENSION.get(entity);

        // The sign is flipped rather than the position clamped. For example, with world width 6
        // and width 1 the flip happens at x 5 or more. The test runs every frame, so an entity
        // still at or past an edge on the next frame is flipped again.
        if (position.x >= viewport.getWorldWidth() - dim.width || position.x <= 0.0f) moveComp.xSpeed = -moveComp.xSpeed;
    }

}
