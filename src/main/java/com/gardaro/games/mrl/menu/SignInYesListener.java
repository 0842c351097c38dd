/*
 * Yes button handler for SignInDialog: it plays the click sound, stores PlayRelationship.IN,
 * saves, marks sign-in as requested and starts platform sign-in. The dialog stays open until a
 * service callback turns the request into a dismissal.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;

final class SignInYesListener extends ChangeListener {
    final SignInDialog owner;

    SignInYesListener(SignInDialog signInDialog) {
        owner = signInDialog;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        SignInDialog signInDialog = this.owner;
        SaveManager.setPlayRelationship(PlayRelationship.IN);
        SaveManager.save();
        // Set before signIn is called, so a callback fired during that call already finds the
        // request.
        signInDialog.signInRequested = true;
        GameContext.services.signIn();
    }
}
