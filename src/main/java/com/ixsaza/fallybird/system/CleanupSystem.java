/*
 * Removes entities marked for cleanup once their y position passes 10.3. This is a fixed threshold
 * that does not depend on the viewport.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.CleanupComponent;
import com.ixsaza.fallybird.component.PositionComponent;

public class CleanupSystem extends IteratingSystem {


    private static final Family FAMILY = Family.all(CleanupComponent.class, PositionComponent.class).get();

    public CleanupSystem() {
        super(FAMILY);


    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        PositionComponent position = Mappers.POSITION.get(entity);

        // The test is strictly greater, so an entity at exactly 10.3 stays until it moves further.
        if (position.y > 10.3f) {
            getEngine().removeEntity(entity);
        }

    }
}
