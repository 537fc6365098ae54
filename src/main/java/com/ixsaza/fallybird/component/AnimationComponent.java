/*
 * Holds an animation and its elapsed time; reset zeroes only the time for pool reuse and keeps the
 * animation reference.
 */
package com.ixsaza.fallybird.component;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Pool;

public class AnimationComponent implements Component, Pool.Poolable {

    public Animation animation;
    public float animationTime;

    @Override
    public void reset() {
        animationTime = 0;
    }
}
