/*
 * Callbacks that CollisionSystem makes during its update, one call for each reported touch.
 */
package com.ixsaza.fallybird.system.collision;

/**
 * Told by the systems when the player touches something.
 */
public interface CollisionListener {
    void hitObstacle();
    void collect();
}
