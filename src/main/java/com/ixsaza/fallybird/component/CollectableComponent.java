/*
 * Tracks a collectable's hit and scored flags; reset clears both so a pooled instance starts
 * fresh.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.utils.Pool;

public class CollectableComponent implements Component, Pool.Poolable {

    public boolean hit;
    public boolean isScored;

    @Override
    public void reset() {
        hit = false;
        isScored = false;
    }
}
