/*
 * Contract for installing a purchase manager with a config and an event publisher, consuming or
 * restoring purchases, reading product information, and disposing.
 */
package com.gardaro.purchase;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManagerConfig;

public interface PurchaseService {

    void purchase(PurchaseManagerConfig productId, PurchaseEventPublisher eventPublisher);

    void consume(String productId);

    void restore();

    Information getInformation(String productId);

    void dispose();
}
