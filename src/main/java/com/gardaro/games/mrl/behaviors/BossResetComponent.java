/*
 * Returns the boss on the same owner to its starting state. update clears the label and the setup
 * and shield flags, and moves every linked arc into the pending pool for reuse. handle hides the
 * max flare. It expects a BossComponent stored under BlockPartComponent.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.utils.ObjectMap.Entries;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class BossResetComponent extends ComponentBase {


    @Override
    public final void update() {
        BossComponent boss = (BossComponent) owner.components.get("BlockPartComponent");
        boss.label = null;
        boss.initialized = false;
        boss.shieldDown = false;
        Entries iterator = boss.linkedPairs.entries();
        while (iterator.hasNext()) {
            Entry pair = iterator.next();
            boss.pendingPairs.add(pair.value);
            iterator.remove();
        }
    }

    @Override
    public final void handle(PrefabModel placement) {
        owner.scene.find("MAX_FLARE").setVisible(false);
    }

    @Override
    public final Object copy() {
        return new BossResetComponent();
    }
}
