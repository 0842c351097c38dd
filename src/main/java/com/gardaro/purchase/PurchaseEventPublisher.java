package com.gardaro.purchase;

import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.a_2;

/**
 * Logs each store callback, then passes it to every registered observer. With no listeners, only
 * the log entry is written.
 */
public class PurchaseEventPublisher implements PurchaseObserver {

    org.a.b log = org.a.c.a(PurchaseEventPublisher.class);

    a_2 listeners = new a_2();

    public final void addListener(PurchaseObserver listener){
        listeners.a(listener);
    }

    @Override
    public final void a() {
        log.b("Publishing - handleInstall");
        // The cast is needed because the listener collection is untyped. If an observer throws,
        // the observers after it do not get the event.
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.a();
        }
    }

    @Override
    public final void handlePurchase(Transaction transaction) {
        log.b("Publishing - handlePurchase");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handlePurchase(transaction);
        }
    }

    @Override
    public final void a(Throwable e) {
        log.b("Publishing - handleInstallError");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.a(e);
        }
    }

    @Override
    public final void handleRestore(Transaction[] transactions) {
        log.b("Publishing - handleRestore");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.handleRestore(transactions);
        }
    }

    @Override
    public final void b() {
        log.b("Publishing - handlePurchaseCancelled");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.b();
        }
    }

    @Override
    public final void b(Throwable e) {
        log.b("Publishing - handlePurchaseError");
        for (PurchaseObserver observer : (Iterable<PurchaseObserver>) listeners) {
            observer.b(e);
        }
    }
}
