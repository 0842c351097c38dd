/*
 * Offers the player the LevelId.level20 product and reports the outcome. The constructor registers
 * this dialog for purchase callbacks and builds a centred panel with Yes, Later and Stop asking
 * buttons. Yes removes the panel, sets purchaseRequested and calls consume. The handle* callbacks
 * react only if that flag was set, showing a MessageDialog whose Continue leads to onClosed and a
 * game resume. Later and Stop asking close the panel and resume at once. Each of the three button
 * handlers acts only while awaitingAnswer is true.
 */
package com.gardaro.games.mrl.purchase;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.purchase.PurchaseAdapter;
import com.gardaro.games.mrl.LevelId;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.models.SaveManager;

public class PurchaseDialog extends PurchaseAdapter implements DialogCallback {

    Logger log = LoggerFactory.getLogger(PurchaseDialog.class);

    GameStage stage;
    Table table;
    /**
     * Guards the three button handlers; onYesPressed and closeAndResume clear it, so only the
     * first press after the panel is shown has an effect.
     */
    boolean awaitingAnswer = false;

    private Label priceLabel;
    /**
     * Set by onYesPressed and read-and-cleared by consumePurchaseRequest. Callbacks not preceded
     * by a Yes press are therefore ignored, and only the first callback after a press reacts.
     */
    boolean purchaseRequested = false;
    /**
     * Built with this dialog as its callback, so pressing Continue on the message ends in
     * onClosed.
     */
    MessageDialog messageDialog = new MessageDialog(this);

    public PurchaseDialog() {
        // Registration makes the handle* overrides below receive purchase results.
        GameContext.purchases.addListener(this);

        stage = new GameStage(GameContext.ui.batch);

        int w = GameContext.device.getWidth();
        int h = GameContext.device.getHeight();

        table = new Table();
        TextureRegionDrawable tintBackground = new TextureRegionDrawable(new TextureRegion(GameContext.assets.loadTexture("data/texture/entity/square_dark_grey.png")));
        table.setBackground(tintBackground);

        float tableWidth = w * 0.8f;
        float tableHeight = h * 0.5f;
        table.setBounds(w / 2 - tableWidth / 2, h / 2 - tableHeight / 2,
                tableWidth, tableHeight);

        Label stopAdvertsLabel = new Label("Stop  the  adverts.",
                UiStyles.tinyLabelStyle);

        Label supportGameLabel = new Label("Support  the  game.",
                UiStyles.tinyLabelStyle);

        // The price text is read once here from the store information for the level20 id; nothing
        // in this class updates the label afterwards.
        priceLabel = new Label("Only " + GameContext.purchases.getInformation(LevelId.level20.id).getLocalPricing(), UiStyles.tinyLabelStyle);

        Label spacer = new Label("", UiStyles.tinyLabelStyle);

        TextButton yesButton = new TextButton("Yes", UiStyles.disabledButtonStyle);
        yesButton.addListener(new YesListener(this));

        TextButton laterButton = new TextButton("Later", UiStyles.selectedButtonStyle);
        laterButton.addListener(new LaterListener(this));

        TextButton stopButton = new TextButton("Stop asking", UiStyles.selectedButtonStyle);
        stopButton.addListener(new StopListener(this));

        // The three text rows span all three button columns, so they sit above the Yes, Later and
        // Stop asking row.
        table.add(stopAdvertsLabel).colspan(3);
        table.row();
        table.add(supportGameLabel).colspan(3);
        table.row();
        table.add(priceLabel).colspan(3);
        table.row();
        table.add(spacer);
        table.row();
        table.add(yesButton);
        table.add(laterButton);
        table.add(stopButton);

        stage.addActor(table);
    }

    /**
     * The flag is set before consume is called, so a result delivered during or after that call is
     * recognised. The game is not resumed here; that waits for the message dialog's Continue.
     */
    synchronized void onYesPressed() {
        if (awaitingAnswer) {
            log.info("Yes button pressed");
            awaitingAnswer = false;
            purchaseRequested = true;
            GameContext.sceneManager.getScreen().removeActor(stage);
            GameContext.purchases.consume(LevelId.level20.id);
        }
    }


    /**
     * Returns the flag and clears it in one step. A second callback for the same press finds it
     * false.
     */
    private boolean consumePurchaseRequest() {
        boolean requested = purchaseRequested;
        purchaseRequested = false;
        return requested;
    }

    /**
     * Shared ending for Later and Stop asking: clears the guard, removes the panel, then resumes.
     */
    private void closeAndResume() {
        awaitingAnswer = false;
        GameContext.sceneManager.getScreen().removeActor(stage);
        resumeGame();
    }

    /**
     * A null current scene only skips the resume; the LevelMenu menu button is re-enabled and made
     * touchable again either way.
     */
    private void resumeGame() {
        if (GameContext.currentScene != null) {
            log.info("Resuming game...");
            GameContext.currentScene.resume();
        }
        LevelMenu menu = LevelMenu.getInstance();
        menu.menuButton.setDisabled(false);
        menu.menuButton.setTouchable(Touchable.enabled);
    }

    @Override
    public final void handlePurchase(Transaction transaction) {
        // When transaction.isPurchased() is false, the flag is still cleared but no message dialog appears,
        // so onClosed does not run from this path.
        if (consumePurchaseRequest()) {
            if (transaction.isPurchased()) {
                log.info("Handling purchase " + transaction.getOrderId());
                // Only a purchased transaction calls SaveManager.clearSession before the thank-you
                // message.
                SaveManager.clearSession();
                messageDialog.setMessage("Thank you. Enjoy!");
                messageDialog.show();
            }
        }
    }

    @Override
    public final void handlePurchaseCanceled() {
        if (consumePurchaseRequest()) {
            log.info("Cancelled");
            // Cancellation and error both show a message, so in these cases the resume also comes
            // from onClosed after Continue.
            messageDialog.setMessage("Cancelled");
            messageDialog.show();
        }
    }

    @Override
    public final void handlePurchaseError(Throwable error) {
        if (consumePurchaseRequest()) {
            log.warn("Handling purchase error ", error);
            messageDialog.setMessage("Error. Try Later");
            messageDialog.show();
        }
    }



    /**
     * Same as Later, except that SaveManager.clearFish is called before the panel closes.
     */
    protected synchronized void onStopPressed() {
        if (awaitingAnswer) {
            log.info("Stop button pressed");
            SaveManager.clearFish();
            closeAndResume();
        }
    }


    @Override
    public void onClosed() {
        // The panel was already removed in onYesPressed, so only the resume is left to do here.
        resumeGame();
    }

    protected synchronized void onLaterPressed() {
        if (awaitingAnswer) {
            log.info("Later button pressed");
            closeAndResume();
        }
    }
}
