/*
 * Change listener that opens a fixed photo-sharing page through the platform services whenever its
 * actor fires a change, such as a button click.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.gardaro.core.GameContext;

final class InstagramLinkListener extends ChangeListener {
    final AboutScreen owner;
    InstagramLinkListener(AboutScreen owner) {
        super();
        this.owner = owner;
    }

    /**
     * Event and actor are not read, so each widget using this listener opens the same page.
     */
    @Override
    public void changed(ChangeEvent event, Actor actor) {
        GameContext.services.openUrl("https://www.instagram.com/examplestudio");
    }
}
