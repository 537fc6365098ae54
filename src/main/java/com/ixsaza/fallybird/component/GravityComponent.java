/*
 * Gives an entity a gravity value, defaulting to GameConfig.GRAVITY (0.005).
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.ixsaza.fallybird.config.GameConfig;

public class GravityComponent implements Component {

    public float gravity = GameConfig.GRAVITY;
}
