/*
 * No button handler for SignInDialog: it plays the click sound, stores PlayRelationship.OUT, saves
 * it, then closes the dialog at once without attempting sign-in.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;

final class SignInNoListener extends ChangeListener {
    final SignInDialog owner;

    SignInNoListener(SignInDialog signInDialog) {
        owner = signInDialog;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        SignInDialog signInDialog = this.owner;
        SaveManager.setPlayRelationship(PlayRelationship.OUT);
        SaveManager.save();
        signInDialog.close();
    }
}
