/*
 * Each update, moves every entity's rectangle bounds to its position. The rectangle's x and y
 * equal the position, and its width and height stay as set elsewhere.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;
import com.badlogic.gdx.utils.Logger;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.component.RectBoundsComponent;

public class RectBoundsSystem extends IteratingSystem {
    private static final Logger log = new Logger(RectBoundsSystem.class.getName(), Logger.DEBUG);

    private static final Family FAMILY = Family.all(PositionComponent.class, RectBoundsComponent.class).get();

    public RectBoundsSystem() {
        super(FAMILY);

    }

    @Override
    protected void processEntity(Entity entity, float deltaTime) {
        PositionComponent position = Mappers.POSITION.get(entity);
        RectBoundsComponent rect = Mappers.RECT_BOUNDS.get(entity);

        // Unlike BoundsSystem, no half-size offset is added, so the rectangle's corner sits
        // exactly at the position.
        rect.bounds.x = position.x;
        rect.bounds.y = position.y;
    }

}
