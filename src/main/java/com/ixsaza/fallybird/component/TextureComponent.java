/*
 * Holds an entity's texture regions; reset empties the list so a reused pooled instance carries no
 * stale regions.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public class TextureComponent implements Component, Pool.Poolable {

    public Array<TextureRegion> textureRegions = new Array<>();

    @Override
    public void reset() {
        textureRegions.clear();
    }
}
