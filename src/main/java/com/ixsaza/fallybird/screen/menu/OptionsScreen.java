/*
 * Builds the difficulty options menu: three check boxes, one each for EASY, MEDIUM and HARD, are
 * tied into a ButtonGroup so only one can be checked at a time. The group is preset from
 * GameManager's current difficulty by matching each box's text to the enum name. A single shared
 * listener then writes the newly checked level back to GameManager. The back button returns to a
 * newly built MenuScreen without further changes, since each selection is already saved when it is
 * made.
 */
package com.ixsaza.fallybird.screen.menu;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixsaza.fallybird.FallyBirdGame;
import com.ixsaza.fallybird.assets.AssetDescriptors;
import com.ixsaza.fallybird.common.GameManager;
import com.ixsaza.fallybird.config.DifficultyLevel;

/**
 * Represents the options screen.
 * */
public class OptionsScreen extends MenuScreenBase {

    /**
     * Set in createUI and read by difficultyChanged, which compares the checked box to these
     * fields by identity, so createUI must run before any selection event.
     */
    private ButtonGroup<CheckBox> checkBoxGroup;
    private CheckBox easy, medium, hard;

    public OptionsScreen(FallyBirdGame game) {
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

        Label difficultyLabel = new Label("DIFFICULTY", skin);

        TextButton backButton = new TextButton("BACK", skin);
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                //when pressed we call back()
                back();
            }
        });

        // Each box's text is the enum constant's name, which is what lets setChecked(name) below
        // find the matching box.
        easy = checkBox(DifficultyLevel.EASY.name(), skin);
        medium = checkBox(DifficultyLevel.MEDIUM.name(), skin);
        hard = checkBox(DifficultyLevel.HARD.name(), skin);

        //link the check boxes so that they are mutually exclusive
        checkBoxGroup = new ButtonGroup<CheckBox>(easy, medium, hard);

        //select check box depending on current difficulty
        DifficultyLevel difficultyLevel = GameManager.INSTANCE.getDifficultyLevel();
        // setChecked matches on button text, so a current level of MEDIUM checks the "MEDIUM" box;
        // the listeners are attached only afterwards, so this preset never calls
        // difficultyChanged.
        checkBoxGroup.setChecked(difficultyLevel.name());

        //write difficulty level to game manager whenever user changes selection
        ChangeListener difficultyListener = new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // It reads the group's current selection instead of the event's actor, so
                // whichever box fires the event, the level written is the one now checked.
                difficultyChanged();
            }
        };
        // One listener instance is shared by all three boxes.
        easy.addListener(difficultyListener);
        medium.addListener(difficultyListener);
        hard.addListener(difficultyListener);

        Table panel = new Table(skin);
        // Ten units of padding per cell keeps the five rows tighter than the other menus' 20.
        panel.defaults().pad(10);
        panel.setBackground("panel");

        panel.add(difficultyLabel).row();
        panel.add(easy).row();
        panel.add(medium).row();
        panel.add(hard).row();
        panel.add(backButton);
        panel.center();

        content.add(panel);
        content.center();
        root.add(content);

        root.center();
        root.setFillParent(true);
        root.pack();

        return root;
    }

    private void back() {
        game.setScreen(new MenuScreen(game));
    }

    /**
     * Called to update the {@link GameManager} when the difficulty level
     * is changed by user.
     * */
    private void difficultyChanged() {
        // If no box is checked, none of the branches below match and GameManager keeps its
        // previous level.
        CheckBox checked = checkBoxGroup.getChecked();
        if (checked == easy) {
            GameManager.INSTANCE.updateDifficulty(DifficultyLevel.EASY);
        } else if (checked == medium) {
            GameManager.INSTANCE.updateDifficulty(DifficultyLevel.MEDIUM);
        } else if (checked == hard) {
            GameManager.INSTANCE.updateDifficulty(DifficultyLevel.HARD);
        }
    }

    /**
     * Left-aligns the box contents and pads both the box and its label cell by 10, spacing the
     * tick apart from the text.
     */
    private static CheckBox checkBox(String text, Skin skin) {
        CheckBox box = new CheckBox(text, skin);
        box.left();
        box.pad(10);
        box.getLabelCell().pad(10);
        return box;
    }
}
