/*
 * Transition that fires when its target Stage reports StageState.SUCCESS, as TutorialSequence does
 * after its last success message.
 */
package com.gardaro.games.mrl.tutorial.transitions;

import com.gardaro.fsm.Transition;
import com.gardaro.games.mrl.tutorial.Stage;
import com.gardaro.games.mrl.tutorial.StageState;

public final class SucceededTask extends Transition {

    public SucceededTask() {
    }

    public SucceededTask(Enum from, Enum to) {
        super(from, to);
    }

    @Override
    public final boolean isTriggered() {
        // The target must implement Stage, or the cast throws.
        StageState state = ((Stage) this.target).getState();
        return state.equals(StageState.SUCCESS);
    }

    @Override
    public final Object copy() {
        return new SucceededTask(this.fromEvent, this.toEvent);
    }
}
