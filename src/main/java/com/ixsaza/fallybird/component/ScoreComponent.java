package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;

/**
 * Holds no fields, so it needs no pool reset.
 */
public class ScoreComponent implements Component {

    // No data needed, this component simply marks an entity as being affected by the score functionality
}
