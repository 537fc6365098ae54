/*
 * Stores an entity's width and height, both zero until set.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;

public class DimensionComponent implements Component {

    public float width;
    public float height;
}
