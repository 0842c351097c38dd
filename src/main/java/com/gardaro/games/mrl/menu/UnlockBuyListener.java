/*
 * Buy button handler for UnlockDialog: it plays the click sound and, when no purchase is already
 * awaited, marks one as awaited and asks the purchase manager to consume the level20 product.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LevelId;

final class UnlockBuyListener extends ChangeListener {
    final UnlockDialog owner;

    UnlockBuyListener(UnlockDialog unlockDialog) {
        owner = unlockDialog;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        // The guard keeps repeated presses from starting a second purchase while one is pending;
        // only UnlockDialog.hide clears the flag.
        if (!owner.awaitingPurchase) {
            owner.awaitingPurchase = true;
            GameContext.purchases.consume(LevelId.level20.id);
        }
    }
}
