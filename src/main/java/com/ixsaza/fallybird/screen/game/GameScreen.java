/*
 * Runs one game session. show builds a world viewport and a HUD viewport, a pooled Ashley engine,
 * an entity factory and a fixed list of systems, then adds the background and the player. Each
 * render clears the screen and advances the engine. Systems report collisions through a
 * CollisionListener, which updates the shared GameManager singleton and plays sounds. When lives
 * run out, render switches to GameOverScreen; otherwise an obstacle hit wipes every entity and
 * sets a flag so that render restores the background and the player.
 */
package com.ixsaza.fallybird.screen.game;

import com.badlogic.ashley.core.PooledEngine;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.FallyBirdGame;
import com.ixsaza.fallybird.assets.AssetDescriptors;
import com.ixsaza.fallybird.common.EntityFactory;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.config.GameConfig;
import com.ixsaza.fallybird.screen.menu.GameOverScreen;
import com.ixsaza.fallybird.system.AnimationSystem;
import com.ixsaza.fallybird.system.BounceSystem;
import com.ixsaza.fallybird.system.BoundsSystem;
import com.ixsaza.fallybird.system.CleanupSystem;
import com.ixsaza.fallybird.system.CollectableSpawnSystem;
import com.ixsaza.fallybird.system.GravitySystem;
import com.ixsaza.fallybird.system.HudRenderSystem;
import com.ixsaza.fallybird.system.MovementSystem;
import com.ixsaza.fallybird.system.ObstacleSpawnSystem;
import com.ixsaza.fallybird.system.PlayerSystem;
import com.ixsaza.fallybird.system.RectBoundsSystem;
import com.ixsaza.fallybird.system.RenderSystem;
import com.ixsaza.fallybird.system.ScoringSystem;
import com.ixsaza.fallybird.system.WorldWrapSystem;
import com.ixsaza.fallybird.system.collision.CollisionListener;
import com.ixsaza.fallybird.system.collision.CollisionSystem;
import com.ixsaza.fallybird.util.GdxUtils;

public class GameScreen implements Screen {

    private static final boolean DEBUG = false;
    private static final Logger log = new Logger(GameScreen.class.getName(), Logger.DEBUG);

    private final FallyBirdGame game;
    private final AssetManager assetManager;

    private Viewport viewport;
    private Viewport hudViewport;
    private OrthographicCamera camera;
    private ShapeRenderer renderer;

    private Sound hit;
    private Sound pickup;

    private PooledEngine engine;
    private EntityFactory factory;
    private boolean reset;

    public GameScreen(FallyBirdGame game) {
        this.game = game;
        this.assetManager = game.getAssetManager();
    }

    @Override
    public void show() {
        // The world camera is shared with PlayerSystem and the world viewport spans 6 by 10 units,
        // while the HUD viewport creates its own camera over 480 by 800, so HUD text is sized
        // independently of world scale.
        camera = new OrthographicCamera();
        viewport = new FitViewport(GameConfig.WORLD_WIDTH, GameConfig.WORLD_HEIGHT, camera);
        hudViewport = new FitViewport(GameConfig.HUD_WIDTH, GameConfig.HUD_HEIGHT);

        renderer = new ShapeRenderer();

        engine = new PooledEngine();
        factory = new EntityFactory(engine, assetManager);

        // The font and both sounds must already be loaded in the AssetManager, because get throws
        // for an asset that is not loaded.
        BitmapFont font = assetManager.get(AssetDescriptors.FONT);

        hit = assetManager.get(AssetDescriptors.HIT);
        pickup = assetManager.get(AssetDescriptors.PICKUP);

        // Systems call this listener while engine.update is running, so it defers rebuilding
        // entities instead of doing it directly.
        CollisionListener collisionListener = new CollisionListener() {
            @Override
            public void hitObstacle() {
                // Each hit costs one life. On the last life the listener shows an interstitial ad
                // and records the high score. Otherwise it removes all entities and sets the reset
                // flag, so render re-adds the background and the player after the update returns.
                GameManager.INSTANCE.decrementLives();
                hit.play();
                if (GameManager.INSTANCE.isGameOver()) {
                    game.getAdController().showInterstitial();
                    GameManager.INSTANCE.updateHighScore();
                } else {
                    engine.removeAllEntities();
                    reset = true;
                }
            }

            @Override
            public void collect() {
                // Each pickup is worth 2 points, and the high score is refreshed immediately as
                // well.
                GameManager.INSTANCE.updateScore(2);
                GameManager.INSTANCE.updateHighScore();
                pickup.play();
            }
        };

        // Ashley runs systems of equal priority in the order they were added, so unless these
        // systems set their own priorities, this list fixes the per-frame order. The HUD system
        // comes last, and three systems share the game's single batch.
        engine.addSystem(new PlayerSystem(viewport, camera));
        engine.addSystem(new RectBoundsSystem());
        engine.addSystem(new GravitySystem());
        engine.addSystem(new MovementSystem());
        engine.addSystem(new BounceSystem(viewport));
        engine.addSystem(new ObstacleSpawnSystem(factory));
        engine.addSystem(new CollectableSpawnSystem(factory));
        engine.addSystem(new WorldWrapSystem(viewport, collisionListener));
        engine.addSystem(new CleanupSystem());
        engine.addSystem(new CollisionSystem(collisionListener));
        engine.addSystem(new ScoringSystem());
        engine.addSystem(new RenderSystem(viewport, game.getBatch()));
        engine.addSystem(new AnimationSystem(viewport, game.getBatch()));
        engine.addSystem(new BoundsSystem());
        engine.addSystem(new HudRenderSystem(hudViewport, game.getBatch(), font));

        addEntities();
    }

    private void addEntities() {
        factory.addBackground();
        factory.addPlayer();
    }

    @Override
    public void render(float delta) {
        GdxUtils.clearScreen();

        engine.update(delta);

        // Game over is checked after the update, so a life lost this frame switches screens at
        // once; setScreen hides this screen, which disposes its renderer.
        if (GameManager.INSTANCE.isGameOver()) {
            game.setScreen(new GameOverScreen(game));
        }

        // Re-adding happens only here, once engine.update has finished, because hitObstacle ran
        // inside that update.
        if (reset) {
            reset = false;
            addEntities();
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres each camera on its viewport, which keeps the world and the HUD
        // aligned after a size change.
        viewport.update(width, height, true);
        hudViewport.update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // Disposing on hide means that leaving this screen, as the switch to GameOverScreen does,
        // releases its resources.
        dispose();
    }

    @Override
    public void dispose() {
        renderer.dispose();
    }
}
