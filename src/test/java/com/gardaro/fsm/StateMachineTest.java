/*
 * Builds a two-state machine keyed by a Phase enum, with a Counting leaf for each state and a Flag
 * transition from IDLE to FIRING. Updates must reach only the current state. Once the flag is up,
 * the same update that moves the machine to FIRING runs FIRING and not IDLE.
 */
package com.gardaro.fsm;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.utils.Array;
import org.junit.Test;

public class StateMachineTest {

    enum Phase { IDLE, FIRING }

    static class Counting extends LeafState {
        int updates;

        @Override
        public void update() {
            updates++;
        }

        @Override
        public Object copy() {
            return new Counting();
        }
    }

    static class Flag extends Transition {
        boolean up;

        /**
         * Always goes from IDLE to FIRING; copy returns a new, lowered flag and not this one's
         * state.
         */
        Flag() {
            super(Phase.IDLE, Phase.FIRING);
        }

        @Override
        public boolean isTriggered() {
            return up;
        }

        @Override
        public Object copy() {
            return new Flag();
        }
    }

    @Test
    public void startsInTheInitialStateAndMovesOnWhenATransitionTriggers() {
        StateMachine machine = new StateMachine(Phase.IDLE);
        Counting idle = new Counting();
        Counting firing = new Counting();
        machine.addState(Phase.IDLE, idle);
        machine.addState(Phase.FIRING, firing);
        Flag flag = new Flag();
        // The transition list is stored under the string "IDLE", the name of the starting state.
        machine.transitionsByEvent.put(Phase.IDLE.name(), Array.with((Transition) flag));

        machine.update();
        machine.update();
        assertEquals(2, idle.updates);
        assertEquals(0, firing.updates);

        flag.up = true;
        // IDLE stays at 2 and FIRING gets 1, so the transition is taken before this update's state
        // work.
        machine.update();
        assertEquals(2, idle.updates);
        assertEquals(1, firing.updates);
    }
}
