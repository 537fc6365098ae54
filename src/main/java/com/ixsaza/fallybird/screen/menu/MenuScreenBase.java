/*
 * Gives all menu screens one lifecycle. show creates a viewport and a stage and adds the
 * subclass's UI, render clears the screen and draws that UI, and hide throws the stage away. A
 * stage lives only from show to hide, so the same screen object can be shown again and gets a new
 * UI each time.
 */
package com.ixsaza.fallybird.screen.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.FallyBirdGame;
import com.ixsaza.fallybird.config.GameConfig;
import com.ixsaza.fallybird.util.GdxUtils;

/**
 * Base of the menu screens: a stage on a HUD-sized FitViewport that shows the actor built by
 * createUI and takes the input while the screen is shown.
 */
public abstract class MenuScreenBase extends ScreenAdapter {

    protected final FallyBirdGame game;
    protected final AssetManager assetManager;

    protected Viewport viewport;
    protected Stage stage;

    public MenuScreenBase(FallyBirdGame game) {
        this.game = game;
        this.assetManager = game.getAssetManager();
    }

    @Override
    public void show() {
        viewport = new FitViewport(GameConfig.HUD_WIDTH, GameConfig.HUD_HEIGHT);
        // The stage shares the game's batch, so disposing the stage leaves the batch alone.
        stage = new Stage(viewport, game.getBatch());
        stage.addActor(createUI());
        Gdx.input.setInputProcessor(stage);
    }

    protected abstract Actor createUI();

    @Override
    public void render(float delta) {
        GdxUtils.clearScreen();
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera, so the HUD's lower-left corner sits at the view's
        // corner.
        viewport.update(width, height, true);
    }

    @Override
    public void hide() {
        // Game.setScreen and Game.dispose both hide the screen, so the stage is freed here on
        // every screen switch.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}
