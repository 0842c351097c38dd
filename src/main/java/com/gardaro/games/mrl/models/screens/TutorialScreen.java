/*
 * Builds the tutorial overlay: a Skip button near the bottom right of the board and a hidden,
 * read-only text area near the top, each placed twice, as a scene2d table projected from world to
 * screen coordinates and as a BoxFactory box entity at the same world rectangle.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.menu.BoxFactory;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.status.ScoreManager;

public final class TutorialScreen extends GameStage {
    float gap = 0.3f;

    /**
     * One tile narrower than the grid; with tileSize 1 and gridCount 8 the area is 7 units wide.
     */
    float areaWidth = LayoutConstants.tileSize * (LayoutConstants.gridCount - 1);
    float areaRows = 3.0f;
    float areaHeight = LayoutConstants.tileSize * areaRows;
    /**
     * Rows from the panel top down to the text area's bottom edge: 3 rows of text plus a 0.3 gap,
     * so the area's top sits 0.3 tiles below the panel top.
     */
    float textOffset = gap + areaRows;
    float areaTop = textOffset + gap + 1;

    /**
     * 2 - 0.15 = 1.85 tiles wide.
     */
    float buttonWidth = LayoutConstants.tileSize * (2 - gap / 2);
    float buttonHeight = LayoutConstants.tileSize;

    int buttonRow = 1;
    /**
     * The button's right edge lies on column 7 and its bottom on row 1; with tileSize 1 and origin
     * 0 it spans x 5.15 to 7 and y 1 to 2.
     */
    int buttonColumn = 7;

    TextButton skipButton;
    TextArea tutorialText;

    Entity buttonEntity;
    Entity textEntity;

    public TutorialScreen(){
        super(GameContext.camera.batch);

        float ui_scale = ScoreManager.unitSize;

        new Table();
        Table skipTable = new Table();

        placeActor(skipTable,
                LayoutConstants.originX + LayoutConstants.tileSize * buttonColumn - buttonWidth,
                LayoutConstants.originY + LayoutConstants.tileSize * buttonRow,
                buttonWidth,
                buttonHeight);

        skipButton = new TextButton("Skip", UiStyles.selectedButtonStyle);
        skipButton.setColor(Color.BLUE);
        // The cell size is world units times ScoreManager.unitSize, separate from the bounds placeActor
        // gives the table.
        skipTable.add(skipButton).width(buttonWidth*ui_scale).height(buttonHeight*ui_scale).expand();
        skipButton.addListener(new SkipListener(this));

        Table textTable = new Table();
        placeActor(textTable,
                LayoutConstants.originX + (LayoutConstants.boardSize / 2.0f) - (areaWidth / 2),
                LayoutConstants.originY + LayoutConstants.panelHeight - (LayoutConstants.tileSize * textOffset),
                areaWidth,
                areaHeight);

        tutorialText = new TextArea("This is tutorial 1", UiStyles.textFieldStyle);
        tutorialText.setDisabled(true);
        tutorialText.setColor(Color.WHITE);
        // Hidden and disabled as built, so it neither shows nor takes input.
        tutorialText.setVisible(false);
        textTable.add(tutorialText).width(areaWidth * ui_scale).height(areaHeight * ui_scale).expand();

        // Same world rectangles as the two tables, built as box entities and passed to
        // placeAtDefault.
        buttonEntity = BoxFactory.createBox(
                LayoutConstants.originX + LayoutConstants.tileSize * buttonColumn - buttonWidth,
                LayoutConstants.originY + LayoutConstants.tileSize * buttonRow,
                buttonWidth,
                buttonHeight);

        textEntity = BoxFactory.createBox(
                LayoutConstants.originX + (LayoutConstants.boardSize / 2.0f) - (areaWidth / 2),
                LayoutConstants.originY + LayoutConstants.panelHeight - (LayoutConstants.tileSize * textOffset),
                areaWidth,
                areaHeight);

        BoxFactory.placeAtDefault(buttonEntity);
        BoxFactory.placeAtDefault(textEntity);
    }


    // Converts the world-space rectangle through the UI camera and adds the actor to the stage.
    private void placeActor(Actor actor, float x, float y, float width, float height){
        OrthographicCamera ui = GameContext.camera.getCamera();
        // Projecting the bottom-left and top-right corners gives screen position and size; the
        // size is their difference, so it follows the camera's zoom.
        Vector3 translation = ui.project(new Vector3(x, y, 1.0f));
        Vector3 t2 = ui.project(new Vector3(x + width, y + height, 1.0f));

        actor.setBounds(translation.x,translation.y, t2.x - translation.x, t2.y - translation.y);
        processor.addActor(actor);
    }
}
