/*
 * No button handler for UnlockDialog: it plays the click sound and, unless a purchase is awaited,
 * calls SaveManager.clearFish and hides the dialog. During a purchase, a press only plays the
 * sound.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.games.mrl.models.SaveManager;

final class UnlockLaterListener extends ChangeListener {
    final UnlockDialog owner;

    UnlockLaterListener(UnlockDialog unlockDialog) {
        owner = unlockDialog;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        if (!owner.awaitingPurchase) {
            SaveManager.clearFish();
            owner.hide();
        }
    }
}
