/*
 * Holds a static drawing helper; clearScreen clears only the colour buffer and leaves the depth
 * and stencil buffers untouched.
 */
package com.ixsaza.fallybird.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class GdxUtils {

    /**
     * Clears the whole screen to black before a frame is drawn.
     */
    public static void clearScreen() {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    private GdxUtils() {
        // hidden constructor
    }
}
