/*
 * Draws every entity that has an animation component, using the shared sprite batch and the
 * viewport's camera. update copies the matching entities into a reusable queue, applies the
 * viewport and sets the projection, then opens the batch. draw then advances each entity's own
 * animation clock by the frame delta and renders the current key frame at the entity's position
 * and size. The batch must not already be between begin and end when update runs.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.AnimationComponent;
import com.ixsaza.fallybird.component.DimensionComponent;
import com.ixsaza.fallybird.component.PositionComponent;

public class AnimationSystem extends EntitySystem {
    private static final Logger log = new Logger(AnimationSystem.class.getName(), Logger.DEBUG);

    private static final Family FAMILY = Family.all(AnimationComponent.class).get();

    /**
     * Filled at the start of each update and cleared at its end, so it holds entities only during
     * one frame.
     */
    private Array<Entity> renderQueue = new Array<>();

    private final Viewport viewport;
    private final SpriteBatch batch;

    public AnimationSystem(Viewport viewport, SpriteBatch batch) {
        this.viewport = viewport;
        this.batch = batch;
    }

    @Override
    public void update(float deltaTime) {
        ImmutableArray<Entity> entities = getEngine().getEntitiesFor(FAMILY);
        renderQueue.addAll(entities.toArray(Entity.class));

        // Applying the viewport first makes the camera's combined matrix match this viewport's
        // screen area and world units.
        viewport.apply();
        batch.setProjectionMatrix(viewport.getCamera().combined);

        batch.begin();
        draw(deltaTime);
        batch.end();

        renderQueue.clear();
    }

    private void draw(float deltaTime) {
        for (Entity entity : renderQueue) {
            PositionComponent position = Mappers.POSITION.get(entity);
            AnimationComponent animationComponent = Mappers.ANIMATION.get(entity);
            // Time adds up per entity, so each animation keeps its own phase, and getKeyFrame
            // turns the total time into a frame.
            animationComponent.animationTime += deltaTime;
            DimensionComponent dimension = Mappers.DIMENSION.get(entity);


            TextureRegion textureRegion = (TextureRegion) animationComponent.animation.getKeyFrame(animationComponent.animationTime);

            batch.draw(textureRegion, position.x, position.y, dimension.width, dimension.height);
        }
    }

}
