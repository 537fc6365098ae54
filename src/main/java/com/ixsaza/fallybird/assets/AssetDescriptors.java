/*
 * Pairs each asset path with its type, so an AssetManager can queue fonts, the gameplay atlas, the
 * UI skin and sounds and later fetch them with typed get calls. EntityFactory reads ATLAS in its
 * constructor, so the atlas must be loaded before that.
 */
package com.ixsaza.fallybird.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class AssetDescriptors {
    /**
     * Each descriptor is built from an AssetPaths constant when the class initializes, so a path
     * change only needs editing in AssetPaths.
     */
    public static final AssetDescriptor<BitmapFont> FONT = new AssetDescriptor<BitmapFont>(AssetPaths.UI_FONT, BitmapFont.class);
    public static final AssetDescriptor<TextureAtlas> ATLAS = new AssetDescriptor<TextureAtlas>(AssetPaths.ATLAS, TextureAtlas.class);
    public static final AssetDescriptor<Skin> UI_SKIN = new AssetDescriptor<Skin>(AssetPaths.UI_SKIN, Skin.class);
    public static final AssetDescriptor<Sound> HIT = new AssetDescriptor<Sound>(AssetPaths.HIT, Sound.class);
    public static final AssetDescriptor<Sound> PICKUP = new AssetDescriptor<Sound>(AssetPaths.PICKUP, Sound.class);

    private AssetDescriptors() {
        // hidden constructor
    }
}
