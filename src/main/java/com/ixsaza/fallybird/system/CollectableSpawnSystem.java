/*
 * Adds one collectable through the entity factory each time the configured spawn interval passes.
 * It uses a random x and a fixed y just below zero.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IntervalSystem;
import com.badlogic.gdx.math.MathUtils;
import com.ixsaza.fallybird.common.EntityFactory;
import com.ixsaza.fallybird.component.CollectableComponent;
import com.ixsaza.fallybird.config.GameConfig;

public class CollectableSpawnSystem extends IntervalSystem {

    private static final Family FAMILY = Family.all(CollectableComponent.class).get();

    private final EntityFactory factory;

    public CollectableSpawnSystem(EntityFactory factory) {
        super(GameConfig.COLLECTABLE_SPAWN_TIME);
        this.factory = factory;
    }

    @Override
    protected void updateInterval() {
        // x is drawn between 0 and 5.6, and y -0.4 puts the new collectable below the y 0 line.
        float x = MathUtils.random(0.0f, 5.6f);
        factory.addCollectable(x, -0.4f);
    }
}
