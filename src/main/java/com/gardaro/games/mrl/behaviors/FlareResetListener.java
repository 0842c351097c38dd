/*
 * Resets a MaxFlareBlock part: update drops its label so the next puzzle step obtains a fresh one,
 * and handle hides the MAX_FLARE renderable. The parent's BlockPartComponent must be a
 * MaxFlareBlock.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class FlareResetListener extends ComponentBase {

    @Override
    public final void update() {
        MaxFlareBlock currentFlare = (MaxFlareBlock) owner.parent.findBehavior("BlockPartComponent");
        currentFlare.label = null;
    }

    @Override
    public final void handle(PrefabModel spawnParams) {
        owner.scene.find("MAX_FLARE").setVisible(false);
    }

    @Override
    public final Object copy() {
        return new FlareResetListener();
    }

}
