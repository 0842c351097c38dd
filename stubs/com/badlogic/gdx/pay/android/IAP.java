package com.badlogic.gdx.pay.android;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;

import java.util.Date;

/**
 * Stand-in for gdx-pay-android-openiab's IAP, the Android store manager gdx-pay's PurchaseSystem
 * looks up by this name (and which the desktop start hands to PurchaseSystem.setManager). No store
 * stands behind it and nothing is paid: it installs, knows no prices, owns nothing, and ends every
 * purchase as failed. Only a test, by setting paid from its own package, makes it act as an account
 * that has bought every offer.
 */
public final class IAP implements PurchaseManager {

    /** Set by tests only (package-private): purchases succeed and every offer is restored. */
    boolean paid;

    private PurchaseObserver observer;
    private PurchaseManagerConfig config;

    /**
     * Called by PurchaseSystem, by reflection, on Android.
     */
    public static void setup() {
        PurchaseSystem.setManager(new IAP());
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
        config = null;
    }

    @Override
    public void purchase(String identifier) {
        if (paid) {
            observer.handlePurchase(transaction(identifier));
        } else {
            observer.handlePurchaseError(new GdxPayException("No store: " + identifier + " was not bought"));
        }
    }

    @Override
    public void purchaseRestore() {
        Transaction[] owned = new Transaction[paid ? config.getOfferCount() : 0];
        for (int i = 0; i < owned.length; i++) {
            owned[i] = transaction(config.getOffer(i).getIdentifier());
        }
        observer.handleRestore(owned);
    }

    @Override
    public Information getInformation(String identifier) {
        return Information.UNAVAILABLE;
    }

    private Transaction transaction(String identifier) {
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName());
        transaction.setPurchaseTime(new Date());
        return transaction;
    }
}
