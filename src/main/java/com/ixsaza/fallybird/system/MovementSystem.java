/*
 * Adds each moving entity's speeds to its position once per engine update.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.MovementComponent;
import com.ixsaza.fallybird.component.PositionComponent;

/**
 * Moves entities by their speed. Speeds are per update, like gravity, so they are not scaled by
 * deltaTime.
 */
public class MovementSystem extends IteratingSystem {

    private static final Family FAMILY = Family.all(PositionComponent.class, MovementComponent.class).get();

    public MovementSystem() {
        super(FAMILY);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        PositionComponent position = Mappers.POSITION.get(entity);
        MovementComponent movement = Mappers.MOVEMENT.get(entity);
        // For example, an xSpeed of 0.0525 moves the entity 0.0525 world units on every update,
        // whatever the frame time was. A negative speed moves it left or down.
        position.x += movement.xSpeed;
        position.y += movement.ySpeed;
    }
}
