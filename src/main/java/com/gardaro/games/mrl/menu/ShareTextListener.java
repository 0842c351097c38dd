/*
 * Settings-screen share handler: it passes a fixed promotional message, which includes a link, to
 * the platform share service. It plays no click sound and leaves the screen open.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;

final class ShareTextListener extends ChangeListener {
    final SettingsScreen owner;

    ShareTextListener(SettingsScreen settingsScreen) {
        owner = settingsScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        GameContext.services.share("Check out #BEAM. A great arcade style puzzler. https://link.example/beam");
    }
}
