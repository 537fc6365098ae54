/*
 * Holds per-entity x and y speeds; reset zeroes both so a reused pooled instance starts
 * stationary.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.utils.Pool;

public class MovementComponent implements Component, Pool.Poolable {

    public float xSpeed;
    public float ySpeed;

    @Override
    public void reset() {
        xSpeed = 0;
        ySpeed = 0;
    }
}
