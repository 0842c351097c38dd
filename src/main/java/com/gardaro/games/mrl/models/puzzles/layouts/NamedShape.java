/*
 * Stores the runtime class's simple name, always NamedShape because the class is final.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

public final class NamedShape {
    public String simpleName;

    public NamedShape() {
        this.simpleName = this.getClass().getSimpleName();
    }
}
