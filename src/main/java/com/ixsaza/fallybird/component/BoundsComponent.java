/*
 * Gives an entity a circular collision shape, starting as a default Circle.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.math.Circle;

public class BoundsComponent implements Component {

    public Circle bounds = new Circle();
}
