/*
 * Drives the level 20 purchase and restore through the Android billing manager that the test
 * build's start installs in PurchaseSystem, and records each observer call the game hears. The
 * test registers the level 20 entitlement offer, makes Purchases the listener of a fresh publisher
 * and adds a Recorder to Purchases. It then buys and restores twice, first with the store unpaid
 * and then after PaidStore marks it paid. The log string and SaveManager.hasSession show which
 * calls reached the game.
 */
package com.gardaro.games.mrl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.IAP;
import com.badlogic.gdx.pay.android.PaidStore;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LevelId;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.purchase.PurchaseRestoreHandler;
import com.gardaro.purchase.PurchaseEventPublisher;
import com.gardaro.purchase.Purchases;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Level 20 bought and restored on the Android start, whose store gdx-pay finds by reflection: the
 * billing stand-in, unpaid unless a test sets it paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidBillingTest {

    /**
     * Turns each PurchaseObserver callback into one space-ended word in log, so a whole sequence
     * can be compared as one string; a restore lists each transaction's identifier after a colon,
     * e.g. one lvl_20 transaction logs "restore:lvl_20 ".
     */
    static class Recorder implements PurchaseObserver {
        final StringBuilder log = new StringBuilder();

        public void handleInstall() { log.append("install "); }
        public void handleInstallError(Throwable e) { log.append("installError "); }
        public void handleRestore(Transaction[] transactions) {
            log.append("restore");
            for (Transaction transaction : transactions) {
                log.append(':').append(transaction.getIdentifier());
            }
            log.append(' ');
        }
        public void handleRestoreError(Throwable e) { log.append("restoreError "); }
        public void handlePurchase(Transaction transaction) { log.append("purchase:").append(transaction.getIdentifier()).append(' '); }
        public void handlePurchaseError(Throwable e) { log.append("purchaseError "); }
        public void handlePurchaseCanceled() { log.append("cancel "); }
    }

    @Test
    public void level20FailsToSellAndRestoresNothingUntilTheTestsSetTheStorePaid() {
        AndroidLauncherTest.startTestBuild();
        PurchaseManager store = PurchaseSystem.getManager();
        assertTrue(store instanceof IAP);

        // The level 20 offer installed as MainGame.create installs it.
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        config.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(LevelId.level20.id));
        Purchases purchases = GameContext.purchases;
        // Purchases is both the listener of this new publisher and the object the recorder below
        // is added to, so the recorder gets the store's events through it.
        purchases.publisher = new PurchaseEventPublisher();
        purchases.publisher.addListener(purchases);
        purchases.service.purchase(config, purchases.publisher);
        Recorder recorder = new Recorder();
        purchases.addListener(recorder);

        // Unpaid, the purchase fails and the restore carries no transactions, so the log reads
        // "purchaseError restore " and no session is saved.
        purchases.consume(LevelId.level20.id);
        new PurchaseRestoreHandler();
        assertEquals("purchaseError restore ", recorder.log.toString());
        assertFalse(SaveManager.hasSession());

        // The finally sets the store back to unpaid even if a call throws, so later tests in the
        // same run start unpaid.
        PaidStore.setPaid((IAP) store, true);
        try {
            purchases.consume(LevelId.level20.id);
            new PurchaseRestoreHandler();
        } finally {
            PaidStore.setPaid((IAP) store, false);
        }
        // The recorder's log is never cleared, so the unpaid entries stay first; the paid pass
        // adds the purchase and a restore that each carry lvl_20, the level 20 id.
        assertEquals("purchaseError restore purchase:lvl_20 restore:lvl_20 ", recorder.log.toString());
        assertTrue(SaveManager.hasSession());
    }
}
