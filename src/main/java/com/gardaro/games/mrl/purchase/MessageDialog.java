/*
 * Shows a one-button message panel over the current screen and reports its dismissal to a
 * DialogCallback. The constructor builds a centred table on a stage of its own. show sets
 * awaitingContinue and adds that stage to the screen. The Continue button, through
 * ContinueListener, calls onContinue, which removes the stage and calls onClosed. setMessage
 * replaces the placeholder text and can be called before show.
 */
package com.gardaro.games.mrl.purchase;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;

public class MessageDialog {

    Logger log = LoggerFactory.getLogger(MessageDialog.class);

    GameStage stage;
    Table table;
    /**
     * Set by show and cleared by the first handled Continue press, so presses while hidden and
     * repeated presses after the first do nothing.
     */
    boolean awaitingContinue = false;

    private Label messageLabel;
    DialogCallback listener;
    private TextButton continueButton;

    public MessageDialog(DialogCallback listener) {
        this.listener = listener;
        stage = new GameStage(GameContext.ui.batch);

        int w = GameContext.device.getWidth();
        int h = GameContext.device.getHeight();

        table = new Table();
        TextureRegionDrawable tintBackground = new TextureRegionDrawable(new TextureRegion(GameContext.assets.loadTexture("data/texture/entity/square_dark_grey.png")));
        table.setBackground(tintBackground);

        // The panel takes 80% of the width and 50% of the height and is centred. For a 1000x600
        // device it is 800x300 with its corner at (100, 150).
        float tableWidth = w * 0.8f;
        float tableHeight = h * 0.5f;
        table.setBounds(w / 2 - tableWidth / 2, h / 2 - tableHeight / 2,
                tableWidth, tableHeight);

        messageLabel = new Label("Hello",
                UiStyles.mediumLabelStyle);

        // An empty label that gives a blank row between the message and the button.
        Label spacer = new Label("", UiStyles.mediumLabelStyle);

        continueButton = new TextButton("Continue", UiStyles.disabledButtonStyle);
        continueButton.addListener(new ContinueListener(this));

        table.add(messageLabel);
        table.row();
        table.add(spacer);
        table.row();
        table.add(continueButton);

        stage.addActor(table);
    }

    /**
     * Synchronized, so two presses cannot both pass the flag check before it is cleared; onClosed
     * therefore runs once per show.
     */
    synchronized void onContinue() {
        if (awaitingContinue) {
            awaitingContinue = false;
            GameContext.sceneManager.getScreen().removeActor(stage);
            DialogCallback listener = this.listener;
            messageLabel.getText().toString();
            listener.onClosed();
        }
    }

    public void show() {
        awaitingContinue = true;
        GameContext.sceneManager.getScreen().addActor(stage);
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
    }
}
