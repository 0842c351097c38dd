/*
 * Click handler for one credit link: it keeps the URL given at construction and passes it to
 * GameContext.services.openUrl each time the button fires.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;

final class LinkListener extends ChangeListener {
    final AboutScreen owner;
    final String url;

    LinkListener(AboutScreen owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        GameContext.services.openUrl(this.url);
    }
}
