/*
 * Fans purchase callbacks out to registered PurchaseObservers. Each callback except
 * handleRestoreError logs its name at info level and then calls the same method on every listener,
 * in the order the listeners were added. An exception thrown by one listener propagates, and the
 * listeners after it are not called.
 */
package com.gardaro.purchase;

import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.Array;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseEventPublisher implements PurchaseObserver {

    Logger log = LoggerFactory.getLogger(PurchaseEventPublisher.class);

    /**
     * Raw libGDX Array; it allows duplicates, so a listener added twice receives each event twice.
     */
    Array listeners = new Array();

    public final void addListener(PurchaseObserver listener){
        listeners.add(listener);
    }

    @Override
    public final void handleInstall() {
        // The log line is written before any listener runs, so it appears even when the list is
        // empty.
        log.info("Publishing - handleInstall");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handleInstall();
        }
    }

    @Override
    public final void handlePurchase(Transaction transaction) {
        log.info("Publishing - handlePurchase");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handlePurchase(transaction);
        }
    }

    @Override
    public final void handleInstallError(Throwable e) {
        log.info("Publishing - handleInstallError");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handleInstallError(e);
        }
    }

    @Override
    public final void handleRestore(Transaction[] transactions) {
        log.info("Publishing - handleRestore");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handleRestore(transactions);
        }
    }

    @Override
    public final void handleRestoreError(Throwable e) {

    }

    @Override
    public final void handlePurchaseCanceled() {
        // The logged text spells Cancelled while the method name is handlePurchaseCanceled, which
        // matters when searching logs.
        log.info("Publishing - handlePurchaseCancelled");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handlePurchaseCanceled();
        }
    }

    @Override
    public final void handlePurchaseError(Throwable e) {
        log.info("Publishing - handlePurchaseError");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handlePurchaseError(e);
        }
    }
}
