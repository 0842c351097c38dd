/*
 * Result of a tutorial stage: IN while it runs, then SUCCESS or FAILURE.
 */
package com.gardaro.games.mrl.tutorial;

public enum StageState {
    IN,
    SUCCESS,
    FAILURE
}
