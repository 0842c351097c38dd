/*
 * Asks the purchase service to restore earlier purchases as soon as it is constructed, and sets
 * the purchase state to RESTORING. handleRestore calls SaveManager.skipTutorial for any result,
 * including an empty array. It then looks for a purchased transaction with the level20 id. The
 * first match clears the session and sets LevelId.level20.label to the product's local price.
 */
package com.gardaro.games.mrl.purchase;

import com.badlogic.gdx.pay.Transaction;
import com.gardaro.core.GameContext;
import com.gardaro.purchase.PurchaseAdapter;
import com.gardaro.purchase.PurchaseState;
import com.gardaro.purchase.Purchases;
import com.gardaro.games.mrl.LevelId;
import com.gardaro.games.mrl.models.SaveManager;

public class PurchaseRestoreHandler extends PurchaseAdapter {

    String tag = PurchaseRestoreHandler.class.getCanonicalName();

    public PurchaseRestoreHandler() {
        // The handler registers before restore() is called, so a reply delivered during that call
        // still reaches handleRestore.
        GameContext.purchases.addListener(this);
        Purchases purchases = GameContext.purchases;
        purchases.service.restore();
        purchases.state = PurchaseState.RESTORING;
    }


    @Override
    public final void handleRestore(Transaction[] transactions) {
        SaveManager.skipTutorial();
        String purchaseHandle = LevelId.level20.id;
        for (Transaction transaction : transactions) {
            if (transaction.isPurchased()) {

                if (transaction.getIdentifier().equals(purchaseHandle)) {
                    SaveManager.clearSession();
                    String price = GameContext.purchases.getInformation(purchaseHandle).getLocalPricing();
                    LevelId.level20.label = price;
                    break;
                }
            }
        }
    }
}
