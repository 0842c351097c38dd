/*
 * No-op PurchaseObserver, so subclasses override only the callbacks they need. handleInstall and
 * handleInstallError are final, so subclasses cannot react to install success or failure.
 */
package com.gardaro.purchase;

import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public abstract class PurchaseAdapter implements PurchaseObserver {

    @Override
    public final void handleInstall() {

    }

    @Override
    public void handlePurchase(Transaction transaction) {

    }

    @Override
    public final void handleInstallError(Throwable e) {

    }

    @Override
    public void handleRestore(Transaction[] transactions) {

    }

    @Override
    public void handleRestoreError(Throwable e) {

    }

    @Override
    public void handlePurchaseCanceled() {

    }

    @Override
    public void handlePurchaseError(Throwable e) {

    }
}
