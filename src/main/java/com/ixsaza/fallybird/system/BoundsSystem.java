/*
 * Each frame, places every entity's bounds at the centre of its drawn area by setting the bounds'
 * x and y to the position plus half the dimension.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.utils.Logger;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.BoundsComponent;
import com.ixsaza.fallybird.component.DimensionComponent;
import com.ixsaza.fallybird.component.PositionComponent;

public class BoundsSystem extends IteratingSystem {
    private static final Logger log = new Logger(BoundsSystem.class.getName(), Logger.DEBUG);

    private static final Family FAMILY = Family.all(PositionComponent.class, BoundsComponent.class, DimensionComponent.class).get();

    public BoundsSystem() {
        super(FAMILY);
    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        PositionComponent position = Mappers.POSITION.get(entity);
        BoundsComponent bounds = Mappers.BOUNDS.get(entity);
        DimensionComponent dim = Mappers.DIMENSION.get(entity);

        // For example, position (2, 3) with size 1 by 0.5 sets the bounds to (2.5, 3.25). Bounds
        // follow whatever position holds when this runs, so a later move in the same frame leaves
        // them one frame behind.
        bounds.bounds.x = position.x + dim.width / 2;
        bounds.bounds.y = position.y + dim.height / 2;
    }
}
