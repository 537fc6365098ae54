package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;

/**
 * Stateless marker with no fields, so there is nothing to reset.
 */
public class PlayerComponent implements Component {

    // No data needed, this component simply marks an entity as being controlled by the player
}
