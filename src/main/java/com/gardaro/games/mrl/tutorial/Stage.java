/*
 * Common view of a tutorial stage, which reports its progress as a StageState.
 */
package com.gardaro.games.mrl.tutorial;

public interface Stage {

    StageState getState();
}
