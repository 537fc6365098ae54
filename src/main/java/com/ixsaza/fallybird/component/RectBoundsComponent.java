/*
 * Gives an entity a rectangular shape, initially a default Rectangle instance.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.math.Rectangle;

public class RectBoundsComponent implements Component {
    public Rectangle bounds= new Rectangle();
}
