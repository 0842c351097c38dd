package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.b.f;
import com.badlogic.gdx.scenes.scene2d.b.g;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.gardaro.core.GameContext;

final class FacebookLinkListener extends f {
    final AboutScreen owner;
    FacebookLinkListener(AboutScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void changed(g event, b_2 actor) {
        // Each change event from the actor opens the page again through the platform's openUrl.
        GameContext.platform.openUrl("https://www.facebook.com/ExampleStudio");
    }
}
