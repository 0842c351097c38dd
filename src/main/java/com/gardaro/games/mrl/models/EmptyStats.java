/*
 * A Stats with no members, used as SaveManager's starting stats value.
 */
package com.gardaro.games.mrl.models;

public final class EmptyStats implements Stats {
}
