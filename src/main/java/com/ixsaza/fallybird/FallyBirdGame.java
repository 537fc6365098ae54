/*
 * Owns the resources that last as long as the game. create loads every asset and makes the one
 * batch before the first screen is built, and dispose frees them only after the current screen is
 * hidden. Screens share these and the ad controller through the getters rather than owning them.
 */
package com.ixsaza.fallybird;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.ixsaza.fallybird.ads.AdController;
import com.ixsaza.fallybird.assets.AssetDescriptors;
import com.ixsaza.fallybird.screen.menu.MenuScreen;

/**
 * The game itself: loads every asset up front, shares one AssetManager and one SpriteBatch with
 * its screens, and starts on the menu.
 */
public class FallyBirdGame extends Game {

    private final AdController adController;
    private AssetManager assetManager;
    private SpriteBatch batch;

    public FallyBirdGame(AdController adController) {
        this.adController = adController;
    }

    @Override
    public void create() {
        assetManager = new AssetManager();
        assetManager.load(AssetDescriptors.FONT);
        assetManager.load(AssetDescriptors.ATLAS);
        assetManager.load(AssetDescriptors.UI_SKIN);
        assetManager.load(AssetDescriptors.HIT);
        assetManager.load(AssetDescriptors.PICKUP);
        // EntityFactory fetches the atlas in its constructor, so loading must be finished first.
        assetManager.finishLoading();

        // The batch must exist before setScreen, because the menu's show builds a stage that draws
        // with getBatch.
        batch = new SpriteBatch();
        setScreen(new MenuScreen(this));
    }

    @Override
    public void dispose() {
        // Hides the current screen, which releases what the screen made.
        super.dispose();
        // Freed after super.dispose, so the hidden screen's stage is gone before the assets and
        // the batch it shared.
        assetManager.dispose();
        batch.dispose();
    }

    public AdController getAdController() {
        return adController;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public SpriteBatch getBatch() {
        return batch;
    }
}
