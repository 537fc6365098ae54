/*
 * Asset file paths relative to the assets root. AssetDescriptors wraps each of them with its asset
 * type.
 */
package com.ixsaza.fallybird.assets;

public class AssetPaths {
    public static final String UI_SKIN = "ui/uiskin.json";
    public static final String UI_FONT = "ui/fonts/ui_font_32.fnt";
    public static final String ATLAS = "gameplay/gameplay.atlas";
    public static final String HIT = "sounds/hit.wav";
    public static final String PICKUP = "sounds/pickup.wav";
    private AssetPaths(){
        //private constructor
    }
}
