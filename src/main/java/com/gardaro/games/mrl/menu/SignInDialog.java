/*
 * Modal sign-in prompt stage that offers Yes, No and Later. The constructor builds a centred
 * nine-patch panel holding a title row flanked by controller icons, a read-only message area and
 * three buttons; each button is wired to a listener class that calls back into this dialog. Yes
 * sets signInRequested and starts sign-in. The dialog registers itself as a ScoreListener with the
 * services, so the next begin, pause, resume or end callback turns that request into
 * dismissPending. The next render then closes the dialog. close clears all flags, removes the
 * stage, resets input, resumes the clock and notifies the HideListener.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.scoring.ScoreListener;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.status.ScoreManager;

public final class SignInDialog extends GameStage implements ScoreListener {
    public static SignInDialog instance;
    /**
     * Cleared by close; nothing in this class sets it to true.
     */
    public boolean shown = false;
    /**
     * Set by SignInYesListener just before sign-in starts. The next service callback converts it
     * into dismissPending, so a callback that arrives before Yes is pressed changes nothing.
     */
    boolean signInRequested = false;
    /**
     * When true, the next render closes the dialog; close resets it to false.
     */
    public boolean dismissPending = false;
    /**
     * Initial contents of messageArea, assigned in the constructor.
     */
    public String promptText = "\nSign in for access to:\n\n -  Online Leaderboards\n\n -  Compete with your\n  friends";
    public String scoreText = "\nGood score?\n\nSign in to submit your score to online Leaderboards\n\nYou can also compete with your friends";
    public HideListener listener;
    /**
     * Screen size is read once at construction; these final fields are not updated if the display
     * size changes later.
     */
    public final int screenWidth = GameContext.graphics.getWidth();
    public final int screenHeight = GameContext.graphics.getHeight();
    float imageSize;
    public final TextArea messageArea;
    private TextButton yesButton;
    private final TextButton noButton;
    private final TextButton laterButton;
    public Table panel;
    public final float dialogWidth;
    public final float dialogHeight;

    public SignInDialog() {
        super(GameContext.view.batch);
        GameContext.services.addListener(this);
        // unitSize is the on-screen pixel width of one strip. The camera projects world x = topY
        // and x = topY + stripWidth, and the truncated screen x values are subtracted. For
        // example, projected x values 100.7 and 640.2 give 640 - 100 = 540 pixels.
        Vector3 viewPortLeft = GameContext.view.getCamera().project(new Vector3(LayoutConstants.topY, 0.0f, 0.0f));
        int unitSize = ((int) GameContext.view.getCamera().project(new Vector3(((float) LayoutConstants.topY) + LayoutConstants.stripWidth, 0.0f, 0.0f)).x) - ((int) viewPortLeft.x);
        // Icon size is a tenth of the settings screen width; for example, 1080 gives 108 pixels.
        this.imageSize = (float) (SettingsScreen.screenWidth() / 10);
        Label titleLabel = new Label("PLAY", UiStyles.tinyLabelStyle);
        this.messageArea = new TextArea(this.promptText, UiStyles.textFieldStyle);
        // Disabled so that the player cannot edit the message text.
        this.messageArea.setDisabled(true);
        this.messageArea.setColor(Color.WHITE);
        // One blank label serves as the spacer in every filler cell of both tables.
        Label padding = new Label(" ", UiStyles.tinyLabelStyle);
        TextureRegionDrawable controllerAtlas = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/games_controller.png", Texture.class)));
        Image controllerLeft = new Image(controllerAtlas);
        Image controllerRight = new Image(controllerAtlas);
        this.yesButton = new TextButton("  Yes  ", UiStyles.disabledButtonStyle);
        this.yesButton.setColor(Color.GREEN);
        this.yesButton.addListener(new SignInYesListener(this));
        this.noButton = new TextButton("  No  ", UiStyles.disabledButtonStyle);
        this.noButton.setColor(Color.RED);
        this.noButton.addListener(new SignInNoListener(this));
        this.laterButton = new TextButton("  Later  ", UiStyles.disabledButtonStyle);
        this.laterButton.addListener(new SignInLaterListener(this));
        this.panel = new Table();
        // The dialog is 90% of one strip wide and 75% of the screen tall; for example, unitSize
        // 540 and height 1920 give 486 by 1440.
        this.dialogWidth = ((float) unitSize) * 0.9f;
        this.dialogHeight = ((float) this.screenHeight) * 0.75f;
        NinePatchDrawable pixOrangeLight = new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_nine_66.png", Texture.class), 22, 22, 22, 22));
        this.panel.setBackground(pixOrangeLight);
        // The panel is centred horizontally, and its bottom edge sits at 0.4 * height / 2 = 20% of
        // the screen height. With height 1920, y = 384 and the top edge is at 384 + 1440 = 1824,
        // that is 95% of the screen.
        this.panel.setBounds(((float) (this.screenWidth / 2)) - (this.dialogWidth / 2.0f), (((float) this.screenHeight) * 0.4f) / 2.0f, this.dialogWidth, this.dialogHeight);
        // Align value 2 is Align.top, so the rows gather at the top of the panel.
        this.panel.align(2);
        this.panel.row();
        // The panel uses three columns; expanding spacer rows above and below keep the inner panel
        // vertically centred.
        this.panel.add(padding).colspan(3).expand();
        this.panel.row();
        Table innerPanel = new Table();
        innerPanel.pad(ScoreManager.unitSize * 4.0f);
        innerPanel.setBackground(new TextureRegionDrawable(new TextureRegion(GameContext.assets.loadTexture("data/texture/ui/null.png"))));
        innerPanel.clear();
        innerPanel.add(controllerLeft).width(this.imageSize).height(this.imageSize);
        innerPanel.add(titleLabel);
        innerPanel.add(controllerRight).width(this.imageSize).height(this.imageSize);
        innerPanel.row();
        innerPanel.add(padding);
        // The spacer row under the title is padded by a sixtieth of the screen height; for
        // example, 1920 / 60 = 32 pixels.
        innerPanel.add(padding).expand().pad((float) (GameContext.graphics.getHeight() / 60));
        innerPanel.add(padding);
        innerPanel.row();
        // The message area spans all three columns, at 90% of the dialog width and 60% of its
        // height.
        innerPanel.add(this.messageArea).colspan(3).width(this.dialogWidth * 0.9f).height(this.dialogHeight * 0.6f);
        innerPanel.row();
        // Each button is padded by four times ScoreManager.unitSize, which spaces the three
        // buttons evenly across the bottom row.
        innerPanel.add(this.yesButton).pad(ScoreManager.unitSize * 4.0f);
        innerPanel.add(this.noButton).pad(ScoreManager.unitSize * 4.0f);
        innerPanel.add(this.laterButton).pad(ScoreManager.unitSize * 4.0f);
        innerPanel.row();
        this.panel.add(padding);
        // The inner panel fills the middle column, with spacer cells on either side.
        this.panel.add(innerPanel).expand();
        this.panel.add(padding);
        this.panel.row();
        this.panel.add(padding).colspan(3).expand();
        this.panel.row();
        addActor(this.panel);
    }

    /**
     * Turns a pending sign-in request into a dismissal; if Yes was not pressed, it does nothing.
     * The close itself is left to render.
     */
    private void applyPendingDismiss() {
        if (this.signInRequested) {
            this.signInRequested = false;
            this.dismissPending = true;
        }
    }

    /**
     * All three flags are reset so that a later showing starts clean. The listener is called last,
     * when the stage is already removed and the clock is running.
     */
    public final void close() {
        this.shown = false;
        this.dismissPending = false;
        this.signInRequested = false;
        GameContext.app.getScreen().removeActor(this);
        GameContext.input.reset();
        GameContext.clock.resume();
        if (this.listener != null) {
            this.listener.onHide();
        }
    }

    /**
     * All four service callbacks only forward to applyPendingDismiss, so whichever one arrives
     * first after Yes triggers the dismissal.
     */
    @Override
    public final void begin() {
        applyPendingDismiss();
    }

    @Override
    public final void pause() {
        applyPendingDismiss();
    }

    @Override
    public final void resume() {
        applyPendingDismiss();
    }

    @Override
    public final void end() {
        applyPendingDismiss();
    }

    /**
     * The stage is drawn first, and a dismissal raised by a service callback is carried out at the
     * end of the next frame.
     */
    @Override
    public final void render() {
        super.render();
        if (this.dismissPending) {
            close();
        }
    }
}
