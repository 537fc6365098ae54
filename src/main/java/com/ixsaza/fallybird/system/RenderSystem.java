/*
 * Draws in world units through its viewport. It points the batch at the viewport's camera, then
 * draws every entity that has a position, a size and a texture inside one begin and end pair.
 * Entities come in the engine's order, so later entities cover earlier ones.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.DimensionComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.component.TextureComponent;

/**
 * Draws every textured entity once per update: each of its regions in order, one over another,
 * across the entity's position and size.
 */
public class RenderSystem extends EntitySystem {

    private static final Family FAMILY = Family.all(PositionComponent.class, DimensionComponent.class, TextureComponent.class).get();

    private final Viewport viewport;
    private final SpriteBatch batch;

    public RenderSystem(Viewport viewport, SpriteBatch batch) {
        this.viewport = viewport;
        this.batch = batch;
    }

    @Override
    public void update(float deltaTime) {
        viewport.apply();
        batch.setProjectionMatrix(viewport.getCamera().combined);

        batch.begin();
        // The family's entities are looked up on every update, so entities added or removed since
        // the last frame are drawn or skipped.
        for (Entity entity : getEngine().getEntitiesFor(FAMILY)) {
            PositionComponent position = Mappers.POSITION.get(entity);
            DimensionComponent dimension = Mappers.DIMENSION.get(entity);
            for (TextureRegion region : Mappers.TEXTURE.get(entity).textureRegions) {
                // Every region is stretched to the entity's full size, so all of its layers cover
                // the same rectangle.
                batch.draw(region, position.x, position.y, dimension.width, dimension.height);
            }
        }
        batch.end();
    }
}
