package com.gardaro.purchase;

import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

/**
 * Gives every observer callback an empty body, so subclasses override only what they need. The two
 * final ones cannot be overridden.
 */
public abstract class PurchaseAdapter implements PurchaseObserver {

    @Override
    public final void a() {

    }

    @Override
    public void handlePurchase(Transaction transaction) {

    }

    @Override
    public final void a(Throwable e) {

    }

    @Override
    public void handleRestore(Transaction[] transactions) {

    }

    @Override
    public void b() {

    }

    @Override
    public void b(Throwable e) {

    }
}
