/*
 * Shows the stored high score on a panel over two background layers, with a button back to the
 * menu. MenuScreenBase.show calls createUI, so the layout is rebuilt and the score is read again
 * each time the screen is shown. The atlas and skin come from the shared asset manager, which is
 * fully loaded before any screen exists.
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

/**
 * Represents the high score screen.
 * */
public class HighscoreScreen extends MenuScreenBase {

    public HighscoreScreen(FallyBirdGame game) {
        super(game);
    }

    @Override
    protected Actor createUI() {
        Table root = new Table();
        TextureAtlas atlas = assetManager.get(AssetDescriptors.ATLAS);
        Skin skin = assetManager.get(AssetDescriptors.UI_SKIN);

        //find and display sky image
        root.setBackground(new TextureRegionDrawable(atlas.findRegion("sky")));

        //find and display trees image
        Table content = new Table();
        content.setBackground(new TextureRegionDrawable(atlas.findRegion("trees-mountians")));
        content.center();

        Label titleLabel = new Label("HIGHSCORE", skin);
        // The text is fixed at this point, so a high score that changes while this screen is shown
        // is not redrawn.
        Label highscoreLabel = new Label(GameManager.INSTANCE.getHighscoreString(), skin);

        TextButton backButton = new TextButton("BACK", skin);
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //when pressed we call back()
                back();
            }
        });

        // Built with the skin so that setBackground can look up the panel drawable by its name in
        // the skin.
        Table panel = new Table(skin);
        panel.defaults().pad(20);
        panel.setBackground("panel");

        panel.add(titleLabel).row();
        panel.add(highscoreLabel).row();
        panel.add(backButton);
        panel.center();

        content.add(panel);
        root.add(content);

        root.center();
        // Filling the stage makes the nested tables centre in the whole HUD view.
        root.setFillParent(true);
        root.pack();

        return root;
    }

    private void back() {
        // setScreen hides this screen, which disposes its stage through MenuScreenBase, and then
        // shows a new menu.
        game.setScreen(new MenuScreen(game));
    }
}
