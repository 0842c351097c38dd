/*
 * Later button handler for SignInDialog: it plays the click sound and closes the dialog without
 * saving a choice or starting sign-in.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class SignInLaterListener extends ChangeListener {
    final SignInDialog owner;

    SignInLaterListener(SignInDialog signInDialog) {
        owner = signInDialog;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        owner.close();
    }
}
