/*
 * Handles the Set button: it applies the text field as the gravity scale and falls back to 0.5 on
 * any parse failure.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.games.mrl.behaviors.GravityBehavior;

final class SetButtonListener extends ChangeListener {
    final DebugPanel owner;

    SetButtonListener(DebugPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        try {
            GravityBehavior.setGravityScale(Float.parseFloat(owner.damageField.getText()));
        } catch (Exception e) {
            DebugPanel.applyDefaults();
        }

        // Runs after both outcomes, so the pause checkbox is enabled even when the text was
        // rejected.
        owner.pauseBox.setDisabled(false);
    }
}
