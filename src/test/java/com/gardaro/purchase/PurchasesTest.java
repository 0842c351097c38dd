/*
 * Checks the purchase layer in three tests. A PurchaseEventPublisher set on Purchases forwards
 * store events to each listener added, in the order they were added. A restore moves Purchases
 * from INITIAL to RESTORED. A PurchaseServiceImpl with no store manager sets none up and gives no
 * information.
 */
package com.gardaro.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import org.junit.Test;

public class PurchasesTest {

    /**
     * Records each PurchaseObserver call as name, colon, event and a trailing space in a log
     * shared by all recorders, so one string shows the order of calls across listeners.
     */
    static class Recorder implements PurchaseObserver {
        final StringBuilder log;
        final String name;

        Recorder(StringBuilder log, String name) {
            this.log = log;
            this.name = name;
        }

        public void handleInstall() { log.append(name).append(":install "); }
        public void handleInstallError(Throwable e) { log.append(name).append(":installError "); }
        public void handleRestore(Transaction[] transactions) { log.append(name).append(":restore "); }
        public void handleRestoreError(Throwable e) { log.append(name).append(":restoreError "); }
        public void handlePurchase(Transaction transaction) { log.append(name).append(":purchase "); }
        public void handlePurchaseError(Throwable e) { log.append(name).append(":purchaseError "); }
        public void handlePurchaseCanceled() { log.append(name).append(":cancel "); }
    }

    @Test
    public void publisherPassesStoreEventsToEveryListenerInOrder() {
        Purchases purchases = new Purchases();
        purchases.publisher = new PurchaseEventPublisher();
        StringBuilder log = new StringBuilder();
        purchases.addListener(new Recorder(log, "a"));
        purchases.addListener(new Recorder(log, "b"));
        purchases.publisher.handleInstall();
        purchases.publisher.handlePurchaseCanceled();
        // Each event reaches a and then b before the next event is raised, so the expected log
        // groups by event, not by listener.
        assertEquals("a:install b:install a:cancel b:cancel ", log.toString());
    }

    @Test
    public void restoreMarksPurchasesRestored() {
        Purchases purchases = new Purchases();
        assertEquals(PurchaseState.INITIAL, purchases.state);
        // An empty transaction array is enough to move the state from INITIAL to RESTORED.
        purchases.handleRestore(new Transaction[0]);
        assertEquals(PurchaseState.RESTORED, purchases.state);
    }

    @Test
    public void withoutAStoreManagerNothingIsInstalledOrSold() {
        PurchaseServiceImpl service = new PurchaseServiceImpl();
        // Purchase and consume run with a bare config and a fresh publisher; afterwards service is
        // still null and getInformation for the same identifier answers null.
        service.purchase(new PurchaseManagerConfig(), new PurchaseEventPublisher());
        service.consume("level20");
        assertNull(service.service);
        assertNull(service.getInformation("level20"));
    }
}
