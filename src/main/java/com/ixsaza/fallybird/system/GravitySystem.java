/*
 * Lowers the vertical speed of each entity that has both movement and gravity components by that
 * entity's gravity value on every update.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.GravityComponent;
import com.ixsaza.fallybird.component.MovementComponent;

public class GravitySystem extends IteratingSystem {

    private static final Family FAMILY = Family.all(MovementComponent.class, GravityComponent.class).get();

    public GravitySystem() {
        super(FAMILY);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        MovementComponent movement = Mappers.MOVEMENT.get(entity);
        GravityComponent gravity = Mappers.GRAVITY.get(entity);
        // The change is applied once per update and is not scaled by deltaTime, so gravity 0.01
        // over 10 updates lowers ySpeed by 0.1 however long those updates take.
        movement.ySpeed -= gravity.gravity;
    }
}
