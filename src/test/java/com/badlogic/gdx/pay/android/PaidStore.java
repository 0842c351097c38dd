package com.badlogic.gdx.pay.android;

/**
 * Test code only: the one way to make the billing stand-in act as an account that has bought every
 * offer (and to set it back to unpaid).
 */
public final class PaidStore {

    public static void setPaid(IAP store, boolean paid) {
        store.paid = paid;
    }
}
