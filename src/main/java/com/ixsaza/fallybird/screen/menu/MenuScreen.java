package com.ixsaza.fallybird.screen.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixsaza.fallybird.FallyBirdGame;
import com.ixsaza.fallybird.assets.AssetDescriptors;
import com.ixsaza.fallybird.screen.game.GameScreen;
import com.ixsaza.fallybird.util.GdxUtils;

/**
 * Represents the menu screen of the game, which extends {@link MenuScreenBase}.
 * This screen contains 4 main buttons, which allow the user to select a specific
 * game option.
 * */
public class MenuScreen extends MenuScreenBase {

    /**Constructor takes the single FallyBirdGame object as an argument.
     * @param game FallyBirdGame object to be passed to the super constructor.
     * */
    public MenuScreen(FallyBirdGame game) {
        super(game);
    }

    /**
     * Builds the sky background, the tree layer and a panel of four stacked buttons. Each button
     * switches to a newly created screen or exits the app.
     */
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

        //play button
        TextButton playButton = new TextButton("PLAY", skin);
        playButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //when pressed we call play()
                play();
            }
        });

        //highscore button
        TextButton highscoreButton = new TextButton("HIGHSCORE", skin);
        highscoreButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //when pressed we call showHighscore()
                showHighscore();
            }
        });

        //options button
        TextButton optionsButton = new TextButton("OPTIONS", skin);
        optionsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //we call showOptions() when pressed
                showOptions();
            }
        });

        TextButton quitButton = new TextButton("QUIT", skin);
        quitButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //when pressed we call quit()
                quit();
            }
        });

        // The skin is passed in so setBackground("panel") can look the drawable up by name in it.
        Table panel = new Table(skin);
        // Defaults only apply to cells added afterwards, so this must come before the add calls.
        panel.defaults().pad(20);
        panel.setBackground("panel");

        panel.add(playButton).row();
        panel.add(highscoreButton).row();
        panel.add(optionsButton).row();
        panel.add(quitButton);
        panel.center();

        content.add(panel);
        root.add(content);

        root.center();
        root.setFillParent(true);
        root.pack();

        return root;
    }

    @Override
    public void render(float delta) {
        // Clear, then act, then draw, so each frame shows the actors after this frame's input and
        // actions have run.
        GdxUtils.clearScreen();
        // Called without an argument, act takes the frame time from Gdx.graphics, so the delta
        // passed to render is not used here.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera so the UI stays in the middle after a size change.
        viewport.update(width, height, true);
    }

    @Override
    public void hide() {
        // Every navigation creates a new screen object and this one is never shown again, so its
        // stage is released as soon as it is hidden.
        dispose();
    }

    @Override
    public void dispose() {
        stage.dispose();
    }

    private void play() {
        game.setScreen(new GameScreen(game));
    }

    private void quit() {
        Gdx.app.exit();
    }

    private void showOptions() {
        game.setScreen(new OptionsScreen(game));
    }

    private void showHighscore() {
        game.setScreen(new HighscoreScreen(game));
    }
}
