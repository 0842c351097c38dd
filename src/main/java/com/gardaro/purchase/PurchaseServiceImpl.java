/*
 * Wraps the static PurchaseSystem: purchase installs the platform manager with the given config
 * and publisher, and the stored manager then gates every other call. Until purchase has succeeded,
 * consume and restore do nothing and getInformation returns null.
 */
package com.gardaro.purchase;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseSystem;

public class PurchaseServiceImpl implements PurchaseService {

    /**
     * Set only on a successful install; consume, restore, getInformation and dispose all test it
     * for null.
     */
    PurchaseManager service;
    String name = PurchaseServiceImpl.class.getCanonicalName();
    boolean installed;

    public PurchaseServiceImpl() {
        this.installed = false;

    }


    @Override
    public final void dispose() {
        if (this.service != null) {
            PurchaseSystem.dispose();
        }
    }

    @Override
    public final void purchase(PurchaseManagerConfig productId, PurchaseEventPublisher eventPublisher) {
        // Installs only when PurchaseSystem.hasManager() is true and a config is given; otherwise the
        // service stays null.
        if (PurchaseSystem.hasManager() && productId != null) {
            service = PurchaseSystem.getManager();
            PurchaseSystem.install(eventPublisher, productId);
            installed = true;
        }
    }

    @Override
    public final void consume(String productId) {
        if (service != null) {
            // Starts a purchase of the given product id through PurchaseSystem; results are
            // reported to the observer installed in purchase.
            PurchaseSystem.purchase(productId);
        }
    }

    @Override
    public final void restore() {
        if (service != null) {
            PurchaseSystem.purchaseRestore();
        }
    }

    @Override
    public final Information getInformation(String productId) {
        Information information = null;
        if (service != null) {
            information = service.getInformation(productId);
        }
        return information;
    }


}
