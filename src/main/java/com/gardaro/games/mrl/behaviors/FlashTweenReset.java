/*
 * Clears the started flag of the FlashTween on the owner's parent, on each update and on each
 * handled message. That tween then runs its fade again on its next update.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class FlashTweenReset extends ComponentBase {


    @Override
    public final void update() {
        FlashTween flashTween = (FlashTween) owner.parent.findBehavior(FlashTween.componentName);
        flashTween.started = false;
    }

    @Override
    public final void handle(PrefabModel message) {
        FlashTween flashTween = (FlashTween) owner.parent.findBehavior(FlashTween.componentName);
        flashTween.started = false;
    }

    @Override
    public final Object copy() {
        return new FlashTweenReset();
    }
}
