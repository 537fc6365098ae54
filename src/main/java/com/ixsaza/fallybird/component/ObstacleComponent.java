/*
 * Carries the same hit and scored flags as the collectable component, both cleared on pool reset.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.utils.Pool;

public class ObstacleComponent implements Component, Pool.Poolable {

    public boolean hit;
    public boolean isScored;

    @Override
    public void reset() {
        hit = false;
        isScored = false;
    }
}
