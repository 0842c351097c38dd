package com.gardaro.fsm;

import com.gardaro.core.Copyable;

/**
 * Something that has knowledge of its containing state machine
 */
public interface Contextual extends Copyable {
    void setContext(StateMachine context);
}
