package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;

/**
 * Stateless marker, so it needs no Poolable reset when reused.
 */
public class CleanupComponent implements Component {

    // No data needed, this component simply marks an entity as being affected by the cleanup functionality
}
