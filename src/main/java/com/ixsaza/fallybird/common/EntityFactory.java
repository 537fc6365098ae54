/*
 * Builds gameplay entities for an Ashley PooledEngine. Each add method takes components from the
 * engine's pools and fills in position, size, bounds, motion and art. It then attaches them to a
 * pooled entity and registers that entity with the engine. The gameplay atlas is fetched once in
 * the constructor, so the asset manager must finish loading it before the factory is built.
 * Obstacle and collectable speeds come from the GameManager.INSTANCE difficulty at spawn time.
 */
package com.ixsaza.fallybird.common;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Logger;
import com.ixsaza.fallybird.assets.AssetDescriptors;
import com.ixsaza.fallybird.assets.RegionNames;
import com.ixsaza.fallybird.component.AnimationComponent;
import com.ixsaza.fallybird.component.BounceComponent;
import com.ixsaza.fallybird.component.BoundsComponent;
import com.ixsaza.fallybird.component.CleanupComponent;
import com.ixsaza.fallybird.component.CollectableComponent;
import com.ixsaza.fallybird.component.DimensionComponent;
import com.ixsaza.fallybird.component.GravityComponent;
import com.ixsaza.fallybird.component.MovementComponent;
import com.ixsaza.fallybird.component.ObstacleComponent;
import com.ixsaza.fallybird.component.PlayerComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.component.RectBoundsComponent;
import com.ixsaza.fallybird.component.ScoreComponent;
import com.ixsaza.fallybird.component.TextureComponent;
import com.ixsaza.fallybird.component.WorldWrapComponent;
import com.ixsaza.fallybird.config.GameConfig;

public class EntityFactory {
    private static final Logger log = new Logger(EntityFactory.class.getName(), Logger.DEBUG);
    private final PooledEngine engine;
    private final AssetManager assetManager;
    /**
     * Cached here, so each spawn needs only a region-name lookup and no asset manager call.
     */
    private final TextureAtlas gamePlayAtlas;

    public EntityFactory(PooledEngine engine, AssetManager assetManager) {
        this.engine = engine;
        this.assetManager = assetManager;
        this.gamePlayAtlas = assetManager.get(AssetDescriptors.ATLAS);
    }

    /**
     * Creates the bird at (2.6, 8.6) with zero speed. Its circular bounds are centred on that same
     * point, so collision and drawing start aligned.
     */
    public void addPlayer() {
        PositionComponent positionComponent = engine.createComponent(PositionComponent.class);
        positionComponent.x = 2.6f;
        positionComponent.y = 8.6f;
        BoundsComponent boundsComponent = engine.createComponent(BoundsComponent.class);
        boundsComponent.bounds.set(2.6f, 8.6f, GameConfig.PLAYER_BOUNDS_RADIUS);
        MovementComponent movementComponent = engine.createComponent(MovementComponent.class);
        movementComponent.xSpeed = 0;
        movementComponent.ySpeed = 0;
        PlayerComponent playerComponent = engine.createComponent(PlayerComponent.class);
        WorldWrapComponent worldWrapComponent = engine.createComponent(WorldWrapComponent.class);
        DimensionComponent dimensionComponent = engine.createComponent(DimensionComponent.class);
        dimensionComponent.width = GameConfig.PLAYER_SIZE;
        dimensionComponent.height = GameConfig.PLAYER_SIZE;
        AnimationComponent animationComponent = engine.createComponent(AnimationComponent.class);
        // Frames advance every 0.10 s and play in ping-pong order, so three frames run 0, 1, 2, 1,
        // 0, 1 and so on. findRegions returns every BIRD region in index order.
        animationComponent.animation = new Animation<TextureAtlas.AtlasRegion>(0.10f, gamePlayAtlas.findRegions(RegionNames.BIRD), Animation.PlayMode.LOOP_PINGPONG);
        // No fields are set on gravity, bounce or world wrap here. Their presence alone adds those
        // behaviours to the bird.
        GravityComponent gravityComponent = engine.createComponent(GravityComponent.class);
        BounceComponent bounceComponent = engine.createComponent(BounceComponent.class);

        Entity entity = engine.createEntity();
        entity.add(dimensionComponent);
        entity.add(boundsComponent);
        entity.add(playerComponent);
        entity.add(positionComponent);
        entity.add(movementComponent);
        entity.add(worldWrapComponent);
        entity.add(animationComponent);
        entity.add(gravityComponent);
        entity.add(bounceComponent);
        // The components reach engine families only after addEntity has been called.
        engine.addEntity(entity);
    }

    /**
     * Spawns one obstacle whose rectangle corner and position are both (x, y) and whose size is
     * width by height. scorable chooses between the left-vine and right-vine regions and decides
     * whether a ScoreComponent is attached.
     */
    public void addObstacles(float x, float y, float width, float height, boolean scorable) {
        RectBoundsComponent rectBoundsComponent = engine.createComponent(RectBoundsComponent.class);
        rectBoundsComponent.bounds.set(x, y, width, height);
        MovementComponent movementComponent = engine.createComponent(MovementComponent.class);
        CleanupComponent cleanupComponent = engine.createComponent(CleanupComponent.class);
        DimensionComponent dimensionComponent = engine.createComponent(DimensionComponent.class);
        dimensionComponent.height = height;
        dimensionComponent.width = width;
        PositionComponent positionComponent = engine.createComponent(PositionComponent.class);
        positionComponent.x = x;
        positionComponent.y = y;
        // The vertical speed is taken from the difficulty at spawn time. A later difficulty change
        // leaves obstacles already spawned at their old speed.
        movementComponent.ySpeed = GameManager.INSTANCE.getDifficultyLevel().getObstacleSpeed();
        ObstacleComponent obstacleComponent = engine.createComponent(ObstacleComponent.class);
        ScoreComponent scoreComponent = engine.createComponent(ScoreComponent.class);
        TextureComponent textureComponent = engine.createComponent(TextureComponent.class);
        if(scorable) {
            textureComponent.textureRegions.add(gamePlayAtlas.findRegion(RegionNames.LEFT_OBSTACLE));
        } else {
            textureComponent.textureRegions.add(gamePlayAtlas.findRegion(RegionNames.RIGHT_OBSTACLE));
        }

        Entity entity = engine.createEntity();
        entity.add(dimensionComponent);
        entity.add(rectBoundsComponent);
        entity.add(movementComponent);
        entity.add(positionComponent);
        entity.add(cleanupComponent);
        entity.add(obstacleComponent);
        entity.add(textureComponent);
        // Only scorable obstacles carry ScoreComponent. The others get the same movement, cleanup
        // and obstacle components without it.
        if(scorable) {
            entity.add(scoreComponent);
        }
        engine.addEntity(entity);
    }
    /**
     * Adds one entity covering the whole world from the origin. The three layers go into
     * textureRegions in this order: BACKGROUND_LAYER_1, then 2, then 3. It gets no movement,
     * bounds or cleanup components.
     */
    public void addBackground() {
        PositionComponent positionComponent = engine.createComponent(PositionComponent.class);
        positionComponent.x = 0;
        positionComponent.y = 0;
        TextureComponent textureComponent = engine.createComponent(TextureComponent.class);
        textureComponent.textureRegions.add(gamePlayAtlas.findRegion(RegionNames.BACKGROUND_LAYER_1));
        textureComponent.textureRegions.add(gamePlayAtlas.findRegion(RegionNames.BACKGROUND_LAYER_2));
        textureComponent.textureRegions.add(gamePlayAtlas.findRegion(RegionNames.BACKGROUND_LAYER_3));
        DimensionComponent dimensionComponent = engine.createComponent(DimensionComponent.class);
        dimensionComponent.width = GameConfig.WORLD_WIDTH;
        dimensionComponent.height = GameConfig.WORLD_HEIGHT;

        Entity entity = engine.createEntity();
        entity.add(positionComponent);
        entity.add(textureComponent);
        entity.add(dimensionComponent);
        engine.addEntity(entity);

    }

    /**
     * Spawns a collectable whose bounds circle, of radius COLLECTABLE_BOUNDS_RADIUS, is centred on
     * (x, y), the same point stored as its position. Its vertical speed is fixed at spawn from the
     * current difficulty, and like obstacles it carries CleanupComponent.
     */
    public void addCollectable(float x, float y) {
        BoundsComponent boundsComponent = engine.createComponent(BoundsComponent.class);
        boundsComponent.bounds.set(x, y, GameConfig.COLLECTABLE_BOUNDS_RADIUS);
        MovementComponent movementComponent = engine.createComponent(MovementComponent.class);
        movementComponent.ySpeed = GameManager.INSTANCE.getDifficultyLevel().getCollectableSpeed();
        PositionComponent positionComponent = engine.createComponent(PositionComponent.class);
        positionComponent.x = x;
        positionComponent.y = y;
        CleanupComponent cleanupComponent = engine.createComponent(CleanupComponent.class);
        CollectableComponent collectableComponent = engine.createComponent(CollectableComponent.class);
        TextureComponent textureComponent = engine.createComponent(TextureComponent.class);
        textureComponent.textureRegions.add(gamePlayAtlas.findRegion(RegionNames.COLLECTABLE));
        DimensionComponent dimensionComponent = engine.createComponent(DimensionComponent.class);
        dimensionComponent.width = GameConfig.COLLECTABLE_SIZE;
        dimensionComponent.height = GameConfig.COLLECTABLE_SIZE;

        Entity entity = engine.createEntity();
        entity.add(boundsComponent);
        entity.add(movementComponent);
        entity.add(positionComponent);
        entity.add(cleanupComponent);
        entity.add(collectableComponent);
        entity.add(textureComponent);
        entity.add(dimensionComponent);
        engine.addEntity(entity);
    }
}
