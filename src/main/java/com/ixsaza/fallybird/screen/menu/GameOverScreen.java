/*
 * Builds the end-of-round menu: a sky-backed root table holds a trees layer, which holds a skinned
 * panel showing a title, the current score text from GameManager and two buttons. Both buttons
 * reset the shared GameManager and then switch to a newly built screen, either a fresh GameScreen
 * or the MenuScreen. The score label reads GameManager when the UI is built, before either reset
 * can happen, so it shows the finished round's score.
 */
package com.ixsaza.fallybird.screen.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixsaza.fallybird.FallyBirdGame;
import com.ixsaza.fallybird.assets.AssetDescriptors;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.screen.game.GameScreen;

/**
 * Represents the Game Over screen.
 * */
public class GameOverScreen extends MenuScreenBase {

    public GameOverScreen(FallyBirdGame game) {
        super(game);
    }

    @Override
    protected Actor createUI() {
        Table root = new Table();
        TextureAtlas atlas = assetManager.get(AssetDescriptors.ATLAS);
        Skin skin = assetManager.get(AssetDescriptors.UI_SKIN);

        //find and display sky image
        TextureAtlas.AtlasRegion skyRegion = atlas.findRegion("sky");
        root.setBackground(new TextureRegionDrawable(skyRegion));

        Table content = new Table();

        //find and display trees image
        TextureAtlas.AtlasRegion treesRegion = atlas.findRegion("trees-mountians");
        content.setBackground(new TextureRegionDrawable(treesRegion));
        content.center();

        Label titleLabel = new Label("GAME OVER", skin);
        // The score string is read once here, so the label keeps this text even if GameManager
        // changes afterwards.
        Label scoreLabel = new Label(GameManager.INSTANCE.getScoreString(), skin);

        TextButton playAgainButton = new TextButton("PLAY AGAIN", skin);
        playAgainButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //when pressed we call restart()
                restart();
            }
        });

        TextButton toMenuButton = new TextButton("TO MENU", skin);
        toMenuButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //when pressed we call back()
                back();
            }
        });

        // Building the table with the skin lets setBackground("panel") below look the drawable up
        // by name in that skin.
        Table panel = new Table(skin);
        // Defaults apply to cells added after this call, so each of the four panel rows gets 20
        // units of padding on every side.
        panel.defaults().pad(20);
        panel.setBackground("panel");

        panel.add(titleLabel).row();
        panel.add(scoreLabel).row();
        panel.add(playAgainButton).row();
        panel.add(toMenuButton);
        panel.center();

        content.add(panel);
        root.add(content);

        root.center();
        // Filling the parent sizes the root to the stage, so the centered content stays in the
        // middle at any window size.
        root.setFillParent(true);
        root.pack();

        return root;
    }

    private void back() {
        // The reset runs before the new screen is constructed, so that screen starts from the
        // reset state rather than the finished round's.
        GameManager.INSTANCE.reset();
        game.setScreen(new MenuScreen(game));
    }

    /**
     * Same order as back(): reset first, then start a newly built GameScreen for another round.
     */
    private void restart() {
        GameManager.INSTANCE.reset();
        game.setScreen(new GameScreen(game));
    }
}
