/*
 * Stores an entity's x and y coordinates, zero until set.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;

public class PositionComponent implements Component {

    public float x;
    public float y;
}
