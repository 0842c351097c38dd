/*
 * Handles the Pause checkbox: checking it resets gravity, and unchecking it applies the text
 * field's value as the gravity scale.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.games.mrl.behaviors.GravityBehavior;

final class PauseListener extends ChangeListener {
    final DebugPanel owner;

    PauseListener(DebugPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        if (owner.pauseBox.isChecked()) {
            GravityBehavior.resetGravity();
        } else {
            // Any exception from parsing falls back to a scale of 0.5; for example, text "abc"
            // ends up at 0.5, while "1.5" sets 1.5.
            try {
                GravityBehavior.setGravityScale(Float.parseFloat(owner.damageField.getText()));
            } catch (Exception e) {
                DebugPanel.applyDefaults();
            }

        }
    }
}
