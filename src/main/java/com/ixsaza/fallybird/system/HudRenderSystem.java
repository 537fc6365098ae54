/*
 * Writes the score and the lives as two lines of text through the HUD viewport on each update,
 * using the batch and font it is given. It reads GameManager every time, so the figures follow the
 * current game.
 */
package com.ixsaza.fallybird.system;

import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.config.GameConfig;

/**
 * Draws the score and the lives left in the top left corner of the HUD.
 */
public class HudRenderSystem extends EntitySystem {

    private static final float PADDING = 20f;

    private final Viewport viewport;
    private final SpriteBatch batch;
    private final BitmapFont font;

    public HudRenderSystem(Viewport viewport, SpriteBatch batch, BitmapFont font) {
        this.viewport = viewport;
        this.batch = batch;
        this.font = font;
    }

    @Override
    public void update(float deltaTime) {
        viewport.apply();
        batch.setProjectionMatrix(viewport.getCamera().combined);

        String hud = "SCORE: " + GameManager.INSTANCE.getScoreString() + "\nLIVES: " + GameManager.INSTANCE.getLives();
        batch.begin();
        // BitmapFont takes y as the top of the first line, so the text starts PADDING below the
        // HUD's top edge.
        font.draw(batch, hud, PADDING, GameConfig.HUD_HEIGHT - PADDING);
        batch.end();
    }
}
