/*
 * Checks game rules on a bare PooledEngine that holds only the systems each test adds, with
 * entities built by EntityFactory. The @Before step must run first, because the factory needs the
 * assets of a started game. One listener counts obstacle hits and collects for every test. JUnit
 * makes a new instance per test, so both counts start at zero. Each test steps the engine with
 * fixed deltas and then checks bounds, speeds or counts.
 */
package com.ixsaza.fallybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.common.EntityFactory;
import com.ixsaza.fallybird.common.Mappers;
import com.ixsaza.fallybird.component.CollectableComponent;
import com.ixsaza.fallybird.component.MovementComponent;
import com.ixsaza.fallybird.component.ObstacleComponent;
import com.ixsaza.fallybird.component.PlayerComponent;
import com.ixsaza.fallybird.component.PositionComponent;
import com.ixsaza.fallybird.system.BounceSystem;
import com.ixsaza.fallybird.system.MovementSystem;
import com.ixsaza.fallybird.system.ObstacleSpawnSystem;
import com.ixsaza.fallybird.system.WorldWrapSystem;
import com.ixsaza.fallybird.system.collision.CollisionListener;
import com.ixsaza.fallybird.system.collision.CollisionSystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules that the whole game reaches only slowly, on an engine of the project's own systems.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final PooledEngine engine = new PooledEngine();
    private EntityFactory factory;
    private int hits;
    private int collects;
    private final CollisionListener listener = new CollisionListener() {
        @Override
        public void hitObstacle() {
            hits++;
        }

        @Override
        public void collect() {
            collects++;
        }
    };

    @Before
    public void loadTheAssets() {
        // GameRun starts the whole game only for its loaded asset manager; the factory still adds
        // its entities to this test's engine.
        factory = new EntityFactory(engine, new GameRun().game.getAssetManager());
    }

    @Test
    public void everyVinePairLeavesTheGapOfTheDifficultyWithBothVinesShown() {
        engine.addSystem(new ObstacleSpawnSystem(factory));
        // Exactly one vine pair is expected per 1.4 s step, so 50 steps give the 100 obstacles
        // counted below.
        for (int i = 0; i < 50; i++) {
            engine.update(1.4f);
        }
        ImmutableArray<Entity> vines = engine.getEntitiesFor(Family.all(ObstacleComponent.class).get());
        assertEquals(100, vines.size());
        // Pairs are read as neighbouring entries, left vine first, which relies on the engine
        // keeping the order in which vines were spawned.
        for (int i = 0; i < vines.size(); i += 2) {
            Rectangle left = Mappers.RECT_BOUNDS.get(vines.get(i)).bounds;
            Rectangle right = Mappers.RECT_BOUNDS.get(vines.get(i + 1)).bounds;
            // The gap is measured from the left vine's width, so the left vine starts at 0; a left
            // width of 1.5 puts right.x at 3.5.
            assertEquals(2.0f, right.x - left.width, 1e-5f);
            // The right vine ends at the world's edge, 6, so the two widths add up to 4 and each
            // ranges from 0.5 to 3.5.
            assertEquals(6f, right.x + right.width, 1e-5f);
            assertTrue(left.width >= 0.5f);
            assertTrue(right.width >= 0.5f - 1e-5f);
        }
    }

    @Test
    public void bothSideWallsTurnTheBirdBack() {
        Viewport viewport = new FitViewport(6, 10);
        engine.addSystem(new MovementSystem());
        engine.addSystem(new BounceSystem(viewport));
        engine.addSystem(new WorldWrapSystem(viewport, listener));
        factory.addPlayer();
        Entity bird = engine.getEntitiesFor(Family.all(PlayerComponent.class).get()).first();
        PositionComponent position = Mappers.POSITION.get(bird);
        MovementComponent movement = Mappers.MOVEMENT.get(bird);
        movement.xSpeed = -0.3f;
        int turns = 0;
        for (int i = 0; i < 40; i++) {
            float speed = movement.xSpeed;
            engine.update(0.016f);
            // The test takes the bird as 0.8 wide, so 6 - 0.8 is the highest x that keeps it
            // inside the 6-wide world.
            assertTrue(position.x >= 0 && position.x <= 6f - 0.8f);
            if (movement.xSpeed != speed) {
                turns++;
            }
        }
        // In 40 frames, 0.64 s, the bird must reach the left wall and then the right one.
        assertEquals(2, turns);
        // A wall bounce must never count as an obstacle hit.
        assertEquals(0, hits);
    }

    @Test
    public void aLastingTouchIsReportedOnceAndAnEatenWormLeaves() {
        engine.addSystem(new CollisionSystem(listener));
        factory.addPlayer();
        factory.addObstacles(2.0f, 8.5f, 1f, 0.3f, true);
        factory.addCollectable(2.6f, 8.6f);
        engine.update(0.016f);
        // The second frame repeats the same overlap, which must not be reported a second time.
        engine.update(0.016f);
        assertEquals(1, hits);
        assertEquals(1, collects);
        assertEquals(0, engine.getEntitiesFor(Family.all(CollectableComponent.class).get()).size());
    }
}
