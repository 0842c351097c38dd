/*
 * Handles a dialog button: it plays the click sound on every press, but hides the UnlockDialog
 * only when awaitingPurchase is false, so the dialog stays open while a purchase is pending.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class RefreshListener extends ChangeListener {
    final UnlockDialog owner;

    RefreshListener(UnlockDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        if (!this.owner.awaitingPurchase) {
            this.owner.hide();
        }

    }
}
