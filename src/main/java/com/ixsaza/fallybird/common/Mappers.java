/*
 * Holds static ComponentMapper lookups, made once when the class loads and used by the systems and
 * tests instead of asking each entity by class. A mapper's get returns null for an entity without
 * that component, so callers depend on their families to make sure it is present. PlayerComponent
 * and ScoreComponent have no mapper here and appear only in families.
 */
package com.ixsaza.fallybird.common;

import com.badlogic.ashley.core.ComponentMapper;
import com.ixsaza.fallybird.component.AnimationComponent;
import com.ixsaza.fallybird.component.BoundsComponent;
import com.ixsaza.fallybird.component.CollectableComponent;
import com.ixsaza.fallybird.component.DimensionComponent;
import com.ixsaza.fallybird.component.GravityComponent;
import com.ixsaza.fallybird.component.MovementComponent;
import com.ixsaza.fallybird.component.ObstacleComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.component.RectBoundsComponent;
import com.ixsaza.fallybird.component.TextureComponent;

/**
 * One ComponentMapper per component that the systems read, for fast lookups on an entity.
 */
public class Mappers {
    /**
     * POSITION and DIMENSION give the lower-left corner and the size that RenderSystem draws at,
     * and MovementSystem adds the MOVEMENT speeds to POSITION.
     */
    public static final ComponentMapper<PositionComponent> POSITION = ComponentMapper.getFor(PositionComponent.class);
    public static final ComponentMapper<MovementComponent> MOVEMENT = ComponentMapper.getFor(MovementComponent.class);
    public static final ComponentMapper<DimensionComponent> DIMENSION = ComponentMapper.getFor(DimensionComponent.class);
    public static final ComponentMapper<BoundsComponent> BOUNDS = ComponentMapper.getFor(BoundsComponent.class);
    public static final ComponentMapper<RectBoundsComponent> RECT_BOUNDS = ComponentMapper.getFor(RectBoundsComponent.class);
    public static final ComponentMapper<GravityComponent> GRAVITY = ComponentMapper.getFor(GravityComponent.class);
    public static final ComponentMapper<AnimationComponent> ANIMATION = ComponentMapper.getFor(AnimationComponent.class);
    /**
     * OBSTACLE and COLLECTABLE carry the hit flag that CollisionSystem sets, so each entity is
     * reported only once.
     */
    public static final ComponentMapper<ObstacleComponent> OBSTACLE = ComponentMapper.getFor(ObstacleComponent.class);
    public static final ComponentMapper<CollectableComponent> COLLECTABLE = ComponentMapper.getFor(CollectableComponent.class);
    public static final ComponentMapper<TextureComponent> TEXTURE = ComponentMapper.getFor(TextureComponent.class);

    private Mappers() {
        // hidden constructor
    }
}
