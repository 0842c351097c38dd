/*
 * Builds a modal confirmation stage on the shared sprite batch. It has a nine-patch backdrop, a
 * read-only text area, a message label and Yes and No buttons. Each button's listener reports an
 * Answer to callback, clears showing and removes the dialog from the current screen. callback must
 * be set before either button is pressed, because the listeners call it with no null check.
 */
package com.gardaro.games.mrl.ui.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;

/**
 * A standard confirmation dialog
 *
 */
public final class ConfirmDialog extends GameStage {

	public ResultListener callback;


	public final Label message;
	public final Table buttonRow;
	/**
	 * Cleared by both button listeners after they have reported their answer.
	 */
	public boolean showing = false;
	public final TextArea textArea;
	public final TextButton yesButton;
	public TextButton noButton;
	public Table backdrop;

	public ConfirmDialog() {
		super(GameContext.rendering.batch);
		int screenWidth = GameContext.display.getWidth();
		int screenHeight = GameContext.display.getHeight();

		backdrop = new Table();
		// The nine-patch keeps 22-pixel borders on each side unstretched.
		NinePatchDrawable backgroundDrawable = new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_nine_66.png", Texture.class), 22, 22, 22, 22));
		backdrop.setBackground(backgroundDrawable);
		// Centres a box 80% wide and 50% tall: on 1280×720 this gives x = 640 − 512 = 128, y = 360
		// − 180 = 180, width 1024, height 360.
		backdrop.setBounds(screenWidth / 2 - (screenWidth * 0.8f) / 2, screenHeight / 2 - (screenHeight * 0.5f) / 2, (screenWidth * 0.8f), (screenHeight * 0.5f));

		textArea = new TextArea("", UiStyles.textFieldStyle);
		// Disabled so the text area only displays text.
		textArea.setDisabled(true);
		textArea.setColor(Color.WHITE);

		message = new Label("", UiStyles.mediumLabelStyle);

		noButton = new TextButton(" Not now ", UiStyles.disabledButtonStyle);
		noButton.addListener(new NoListener(this));

		yesButton = new TextButton(" Yes ", UiStyles.disabledButtonStyle);
		// Both buttons use the disabled style; only Yes is tinted green to mark it out.
		yesButton.setColor(Color.GREEN);

		yesButton.addListener(new YesListener(this));

		buttonRow = new Table();
		// The row places the message between Yes and No, with 20 units of padding around each
		// button.
		buttonRow.add(yesButton).pad(20f);
		buttonRow.add(message);
		buttonRow.add(noButton).pad(20f);
		addActor(backdrop);
	}


}
