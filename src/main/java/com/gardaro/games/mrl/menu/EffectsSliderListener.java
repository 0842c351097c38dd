/*
 * Applies the effects slider to the live sound volume and persists the raw slider position.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.models.SaveManager;

final class EffectsSliderListener extends ChangeListener {
    final SettingsScreen screen;

    EffectsSliderListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }


    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        float val = screen.effectsSlider.getValue();
        // The slider runs 0 to 2, and the live volume is that value times
        // PhysicsTuning.maxFrameTime; the unscaled value is saved, which SettingsScreen later
        // feeds straight back into setValue.
        float vol = PhysicsTuning.maxFrameTime * val;
        GameContext.audio.sound.volume=vol;
        SaveManager.setEffectsVolume(val);
        SaveManager.save();
    }
}
