/*
 * Re-arms the parent's BombBlast, with update and handle doing the same thing: fired goes back to
 * false and its timer restarts, so the blast fires again once the timer expires. The parent must
 * carry a BombBlast under its componentKey.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class BombBlastResetListener extends ComponentBase {

    @Override
    public final void update() {
        BombBlast bombBlast = (BombBlast) owner.parent.findBehavior(BombBlast.componentKey);
        bombBlast.fired = false;
        bombBlast.timer.reset();
    }

    @Override
    public final void handle(PrefabModel spawnParams) {
        BombBlast bombBlast = (BombBlast) owner.parent.findBehavior(BombBlast.componentKey);
        bombBlast.fired = false;
        bombBlast.timer.reset();
    }


    @Override
    public final Object copy() {
        return new BombBlastResetListener();
    }
}
