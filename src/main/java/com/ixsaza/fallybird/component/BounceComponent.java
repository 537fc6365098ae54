package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;

/**
 * Holds no fields, so there is nothing to clear between uses.
 */
public class BounceComponent implements Component {

    // No data needed, this component simply marks an entity as being affected by the bounce functionality
}
