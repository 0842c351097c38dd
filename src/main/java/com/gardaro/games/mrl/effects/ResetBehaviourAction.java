/*
 * Signal handler that clears triggered on the one-shot behaviour stored under "dbhs", so its next
 * hit or trigger runs again; its update does nothing.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public class ResetBehaviourAction extends ComponentBase {
    @Override
    public void update() {

    }

    @Override
    public final void handle(PrefabModel signal) {
        OneShotBehaviour oneShotBehaviour = (OneShotBehaviour) owner.agent.findBehavior("dbhs");
        oneShotBehaviour.triggered = false;
    }

    public ComponentBase create() {
        return new ResetBehaviourAction();
    }

    @Override
    public Object copy() {
        return create();
    }
}
