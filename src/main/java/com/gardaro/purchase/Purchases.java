/*
 * Front object for purchases: it creates a PurchaseServiceImpl, forwards consume and
 * getInformation to it, and records restore completion by moving state from PurchaseState.INITIAL
 * to RESTORED.
 */
package com.gardaro.purchase;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public final class Purchases  extends PurchaseAdapter {

    public PurchaseService service;

    public PurchaseEventPublisher publisher;

    public int state;


    public Purchases() {
        this.service = new PurchaseServiceImpl();
        this.state = PurchaseState.INITIAL;
    }

    public final void addListener(PurchaseObserver listener) {
        // The constructor does not set publisher, so it must be assigned before this is called, or
        // this throws NullPointerException.
        this.publisher.addListener(listener);
    }

    public final void consume(String productId){
        this.service.consume(productId);
    }

    public final Information getInformation(String productId){
        return this.service.getInformation(productId);

    }



    @Override
    public final void handleRestore(Transaction[] transactions) {
        this.state = PurchaseState.RESTORED;
    }
}
