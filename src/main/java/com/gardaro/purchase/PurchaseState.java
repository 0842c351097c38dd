/*
 * Integer codes for restore progress: initial, restoring, then restored.
 */
package com.gardaro.purchase;

/**
 * Purchases.state.
 */
public final class PurchaseState {
    public static final int INITIAL = 0;
    public static final int RESTORING = 1;
    public static final int RESTORED = 2;
}
