/*
 * Modal stage offering to unlock the full game through an in-app purchase; getInstance creates it
 * lazily, once. show pauses the clock, fills the content table for the given mode with a message,
 * a Buy button, the local price and a Later button, then adds the stage to the screen.
 * purchaseInProgress makes further show calls do nothing until hide. Buy sets awaitingPurchase,
 * and the purchase callbacks act only while that flag is set: they show a message dialog on cancel
 * or error, and on success they show a rate prompt unless the game is already rated. hide resets
 * both flags, removes the stage, resumes the clock and notifies the DismissListener.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.LevelId;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.purchase.DialogCallback;
import com.gardaro.games.mrl.purchase.MessageDialog;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.ui.dialog.Answer;
import com.gardaro.games.mrl.ui.dialog.ConfirmDialog;
import com.gardaro.games.mrl.ui.dialog.DialogOptions;
import com.gardaro.games.mrl.ui.dialog.ResultListener;

public class UnlockDialog extends GameStage implements PurchaseObserver, ResultListener, DialogCallback {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UnlockDialog instance;
    /**
     * Replaced on each accepted show; hide calls it.
     */
    private DismissListener callback;
    String className = UnlockDialog.class.getCanonicalName();
    private final String buyPromptText = " - 15 more mind blowing levels!\n\n - Practice your skills in Chapter mode so you can start to challenge the top scores in Endurance mode\n\n -  Support future improvements";
    /**
     * messageArea is given this same text in mode 1 and the doneText text in mode 2, each written
     * out as a literal.
     */
    private final String thanksText = "\nThanks for trying BEAM.\n\nUnlock the full game:\n\n - 15 more mind blowing levels!\n\n - Practice your skills in Chapter mode so you can start to challenge the top scores in Endurance mode\n\n -  Support future improvements";
    private final String doneText = "\nWell done! Was that fun?\n\nUnlock the full game:\n\n - 15 more mind blowing levels!\n\n - Practice your skills in Chapter mode so you can start to challenge the top scores in Endurance mode\n\n -  Support future improvements";
    /**
     * Options for the rate confirmation shown after a successful purchase.
     */
    DialogOptions ratePrompt = new DialogOptions();
    /**
     * True from an accepted show until hide; while it is set, show ignores further calls,
     * including their callbacks.
     */
    boolean purchaseInProgress = false;
    /**
     * True from a Buy press until hide. It gates the purchase observer callbacks, the Buy listener
     * and UnlockLaterListener.
     */
    boolean awaitingPurchase = false;
    /**
     * One blank label fills every spacer cell in both the panel and the content table.
     */
    Label messageLabel = new Label(" ", UiStyles.tinyLabelStyle);
    private final int screenWidth;
    private final int screenHeight;
    /**
     * Multiplied by ScoreManager.unitSize to give the content table's inner padding.
     */
    private float padding = 4.0f;
    /**
     * Shows the local price string from getPrice, or nothing when no price is known.
     */
    Label statusLabel;
    private final String buyText = " Buy ";
    private TextButton buyButton;
    private TextButton noButton;
    private TextButton laterButton;
    TextArea messageArea;
    /**
     * Built with this dialog as its DialogCallback; onClosed below hides this dialog when that
     * callback fires.
     */
    MessageDialog purchaseManager = new MessageDialog(this);
    ConfirmDialog rateDialog = new ConfirmDialog();
    Table panel;
    private final float panelWidth;
    private final float panelHeight;
    private final Label unlockLabel;
    private final Table contentTable;

    /**
     * Install and restore events are ignored; this dialog reacts only to purchase, cancel and
     * error events.
     */
    @Override
    public final void handleInstall() {
    }

    @Override
    public final void handleInstallError(Throwable error) {
    }

    @Override
    public final void handleRestore(Transaction[] transactions) {
    }

    @Override
    public final void handleRestoreError(Throwable error) {
    }

    /**
     * Lazy creation means the constructor, and so its single purchase-listener registration, runs
     * only once.
     */
    public static UnlockDialog getInstance() {
        if (instance == null) {
            instance = new UnlockDialog();
        }
        return instance;
    }

    private UnlockDialog() {
        super(GameContext.view.batch);
        // The fields are used as follows in handlePurchase: title is the question text, body
        // becomes the Yes button label, and label becomes the No button label.
        this.ratePrompt.title = "\nThank you for your support!\nWould you like to rate BEAM?";
        this.ratePrompt.body = " Yes ";
        this.ratePrompt.label = " Not now ";
        // Registering here means purchase results reach this dialog even while it is hidden; the
        // awaitingPurchase checks filter those events.
        GameContext.purchases.addListener(this);
        this.screenWidth = GameContext.graphics.getWidth();
        this.screenHeight = GameContext.graphics.getHeight();
        Vector3 viewPortLeft = GameContext.view.getCamera().project(new Vector3(LayoutConstants.topY, 0.0f, 0.0f));
        // Same strip-width measure as in the sign-in dialog: the screen x distance between
        // projected topY and topY + stripWidth, with both values truncated before subtracting.
        int unitSize = ((int) GameContext.view.getCamera().project(new Vector3(((float) LayoutConstants.topY) + LayoutConstants.stripWidth, 0.0f, 0.0f)).x) - ((int) viewPortLeft.x);
        // Centred default size for the rate prompt; handlePurchase later replaces these values
        // with the panel's bounds.
        this.ratePrompt.height = unitSize;
        this.ratePrompt.width = ((float) unitSize) * 0.8f;
        this.ratePrompt.left = ((float) (this.screenWidth / 2)) - (this.ratePrompt.width / 2.0f);
        this.ratePrompt.top = ((float) (this.screenHeight / 2)) - (this.ratePrompt.height / 2.0f);
        this.statusLabel = new Label("", UiStyles.largeLabelStyle);
        this.buyButton = new TextButton(this.buyText, UiStyles.disabledButtonStyle);
        this.buyButton.setColor(Color.GREEN);
        this.buyButton.addListener(new UnlockBuyListener(this));
        this.noButton = new TextButton(" No ", UiStyles.disabledButtonStyle);
        this.noButton.addListener(new UnlockLaterListener(this));
        this.laterButton = new TextButton(" Later ", UiStyles.disabledButtonStyle);
        this.laterButton.addListener(new RefreshListener(this));
        // Initial text, matching thanksText; show sets the text again before the dialog is
        // displayed.
        this.messageArea = new TextArea("\nThanks for trying BEAM.\n\nUnlock the full game:\n\n - 15 more mind blowing levels!\n\n - Practice your skills in Chapter mode so you can start to challenge the top scores in Endurance mode\n\n -  Support future improvements", UiStyles.textFieldStyle);
        this.messageArea.setDisabled(true);
        this.messageArea.setColor(Color.WHITE);
        this.panel = new Table();
        // For example, unitSize 540 and screen height 1920 give a panel of 513 by 1632.
        this.panelWidth = ((float) unitSize) * 0.95f;
        this.panelHeight = ((float) this.screenHeight) * 0.85f;
        this.unlockLabel = new Label("Unlock", UiStyles.tinyLabelStyle);
        // This sets y = 960 - 816 - 81.6 = 62.4 for the example size, but refreshLayout below sets
        // the bounds again, so this placement does not last.
        this.panel.setBounds(((float) (this.screenWidth / 2)) - (this.panelWidth / 2.0f), (((float) (this.screenHeight / 2)) - (this.panelHeight / 2.0f)) - (this.panelHeight * 0.05f), this.panelWidth, this.panelHeight);
        this.panel.align(2);
        // The top row holds three spacer cells, with the middle one expanding horizontally, to
        // match the three-column layout.
        this.panel.add(this.messageLabel);
        this.panel.add(this.messageLabel).expandX();
        this.panel.add(this.messageLabel);
        this.panel.row();
        this.contentTable = new Table();
        this.contentTable.pad(this.padding * ScoreManager.unitSize);
        // A nine-patch with 22-pixel borders on every side lets the background stretch without
        // distorting its corners.
        this.contentTable.setBackground(new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_nine_66.png", Texture.class), 22, 22, 22, 22)));
        // The content table is filled before it is added to the panel, so the first layout already
        // has cells.
        refreshLayout();
        this.panel.add(this.messageLabel);
        this.panel.add(this.contentTable).expand();
        this.panel.add(this.messageLabel);
        this.panel.row();
        addActor(this.panel);
    }

    /**
     * Mode 2 layout: the panel is raised by 9% of its height, giving y = 960 - 816 + 146.88 =
     * 290.88 for the example size. The content table is cleared first, so repeated calls replace
     * the cells instead of adding more.
     */
    private void refreshLayout() {
        this.panel.setBounds(((float) (this.screenWidth / 2)) - (this.panelWidth / 2.0f), (((float) (this.screenHeight / 2)) - (this.panelHeight / 2.0f)) + (this.panelHeight * 0.09f), this.panelWidth, this.panelHeight);
        this.contentTable.clear();
        this.statusLabel.setText(getPrice());
        this.messageArea.setText("\nWell done! Was that fun?\n\nUnlock the full game:\n\n - 15 more mind blowing levels!\n\n - Practice your skills in Chapter mode so you can start to challenge the top scores in Endurance mode\n\n -  Support future improvements");
        this.contentTable.add(this.messageLabel);
        this.contentTable.add(this.unlockLabel);
        this.contentTable.add(this.messageLabel);
        this.contentTable.row();
        // The message area spans the three columns, at 80% of the panel width and 70% of its
        // height, with a pad of screenHeight / 60 (32 for 1920).
        this.contentTable.add(this.messageArea).expand().width(this.panelWidth * 0.8f).height(this.panelHeight * 0.7f).colspan(3).pad((float) (GameContext.graphics.getHeight() / 60));
        this.contentTable.row();
        this.contentTable.add(this.buyButton);
        // Align value 8 is Align.left, so the price sits against the Buy button.
        this.contentTable.add(this.statusLabel).align(8);
        this.contentTable.add(this.laterButton);
    }

    /**
     * Returns an empty string when getInformation returns null or its localPricing field is null. The price
     * label is then left blank.
     */
    private static String getPrice() {
        Information purchaseInfo = GameContext.purchases.getInformation(LevelId.level20.id);
        if (purchaseInfo != null) {
            String formattedPrice = purchaseInfo.getLocalPricing();
            if (formattedPrice != null) {
                return formattedPrice;
            }
        }
        return "";
    }

    /**
     * mode indexes DisplayModeSwitchMap.ordinals at mode - 1. DisplayMode.FIRST selects case 1
     * ("Thanks for trying" text, panel raised 5%), and DisplayMode.SECOND selects case 2
     * (refreshLayout). A mode whose entry is 0 matches no case, so the previous content stays; an
     * index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public final void show(int mode, DismissListener callback) {
        if (!this.purchaseInProgress) {
            this.callback = callback;
            this.purchaseInProgress = true;
            // The clock is paused only for an accepted show; hide resumes it.
            GameContext.clock.pause();
            switch (DisplayModeSwitchMap.ordinals[mode - 1]) {
                case 1:
                    // For the example size, this gives y = 960 - 816 + 81.6 = 225.6. Apart from
                    // its bounds and text, the case rebuilds the same cells as refreshLayout.
                    this.panel.setBounds(((float) (this.screenWidth / 2)) - (this.panelWidth / 2.0f), (((float) (this.screenHeight / 2)) - (this.panelHeight / 2.0f)) + (this.panelHeight * 0.05f), this.panelWidth, this.panelHeight);
                    this.contentTable.clear();
                    this.statusLabel.setText(getPrice());
                    this.messageArea.setText("\nThanks for trying BEAM.\n\nUnlock the full game:\n\n - 15 more mind blowing levels!\n\n - Practice your skills in Chapter mode so you can start to challenge the top scores in Endurance mode\n\n -  Support future improvements");
                    this.contentTable.add(this.messageLabel);
                    this.contentTable.add(this.unlockLabel);
                    this.contentTable.add(this.messageLabel);
                    this.contentTable.row();
                    this.contentTable.add(this.messageArea).expand().width(this.panelWidth * 0.8f).height(this.panelHeight * 0.7f).colspan(3).pad((float) (GameContext.graphics.getHeight() / 60));
                    this.contentTable.row();
                    this.contentTable.add(this.buyButton);
                    this.contentTable.add(this.statusLabel).align(8);
                    this.contentTable.add(this.laterButton);
                    break;
                case 2:
                    refreshLayout();
                    break;
            }
            GameContext.app.getScreen().addActor(this);
            // Kept true while the dialog is visible; hide sets it back to false.
            LevelMenu.getInstance().enduranceShown = true;
        }
    }

    @Override
    public final void handlePurchase(Transaction transaction) {
        // Only transactions that follow a Buy press from this dialog are handled. When
        // transaction.isPurchased() holds, the session is cleared, and the rate prompt is shown if the game
        // is not yet rated.
        if (this.awaitingPurchase) {
            if (transaction.isPurchased()) {
                SaveManager.clearSession();
                if (!SaveManager.isRated()) {
                    DialogOptions options = this.ratePrompt;
                    // The rate prompt is placed exactly over the unlock panel's current bounds,
                    // replacing the centred defaults from the constructor.
                    options.left = this.panel.getX();
                    options.top = this.panel.getY();
                    options.width = this.panel.getWidth();
                    options.height = this.panel.getHeight();
                    ConfirmDialog confirmDialog = this.rateDialog;
                    confirmDialog.showing = true;
                    // Setting this dialog as the callback routes the player's answer to onResult.
                    confirmDialog.callback = this;
                    confirmDialog.textArea.setText(options.title);
                    confirmDialog.noButton.setText(options.label);
                    confirmDialog.yesButton.setText(options.body);
                    confirmDialog.backdrop.setBounds(options.left, options.top, options.width, options.height);
                    // The backdrop is cleared before the question, message and button row are
                    // re-added, so showing the prompt again does not duplicate rows.
                    confirmDialog.backdrop.clear();
                    confirmDialog.backdrop.add(confirmDialog.textArea).width(options.width * 0.7f).height(options.height * 0.5f);
                    confirmDialog.backdrop.row();
                    confirmDialog.backdrop.add(confirmDialog.message);
                    confirmDialog.backdrop.row();
                    confirmDialog.backdrop.add(confirmDialog.buttonRow);
                    GameContext.app.getScreen().addActor(confirmDialog);
                }
            }
        }
    }

    /**
     * Any answer hides the unlock dialog; only YES also opens the platform rating flow.
     */
    @Override
    public final void onResult(Answer answer) {
        if (answer.equals(Answer.YES)) {
            GameContext.services.rate();
        }
        hide();
    }

    /**
     * awaitingPurchase stays set, so Buy remains blocked while the message is shown; closing that
     * message reaches onClosed, which hides this dialog.
     */
    @Override
    public final void handlePurchaseCanceled() {
        if (this.awaitingPurchase) {
            this.purchaseManager.setMessage("Cancelled");
            this.purchaseManager.show();
        }
    }

    @Override
    public final void handlePurchaseError(Throwable error) {
        if (this.awaitingPurchase) {
            this.purchaseManager.setMessage("Error. Try Later");
            this.purchaseManager.show();
        }
    }

    /**
     * Reached when the purchase message dialog closes, so a cancel or error ends the whole unlock
     * prompt.
     */
    @Override
    public final void onClosed() {
        hide();
    }

    /**
     * Both flags are reset so that the next show is accepted and Buy works again. The callback is
     * called last, after the stage is removed and the clock resumes.
     */
    public final void hide() {
        this.awaitingPurchase = false;
        this.purchaseInProgress = false;
        GameContext.app.getScreen().removeActor(this);
        GameContext.clock.resume();
        LevelMenu.getInstance().enduranceShown = false;
        if (this.callback != null) {
            this.callback.onDismiss();
        }
    }
}
