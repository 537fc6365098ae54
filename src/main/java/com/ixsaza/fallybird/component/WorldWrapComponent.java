package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;

/**
 * Stateless marker, so there is nothing to clear when it is reused.
 */
public class WorldWrapComponent implements Component {

    // No data needed, this component simply marks an entity as being affected by the world wrap functionality
}
