/*
 * Region names that EntityFactory looks up in the gameplay atlas, so each must match an atlas
 * entry exactly. BIRD goes to findRegions, so it names a set of indexed animation frames.
 */
package com.ixsaza.fallybird.assets;

public class RegionNames {
    public static final String PANEL = "panel";
    public static final String BIRD = "vult";
    public static final String LEFT_OBSTACLE = "vine-left";
    public static final String RIGHT_OBSTACLE = "vine-right";
    public static final String COLLECTABLE = "worm";
    public static final String BACKGROUND_LAYER_1 = "sky";
    public static final String BACKGROUND_LAYER_2 = "trees-mountians";
    public static final String BACKGROUND_LAYER_3 = "background-grass";

    private RegionNames() {
        // hidden constructor
    }
}
