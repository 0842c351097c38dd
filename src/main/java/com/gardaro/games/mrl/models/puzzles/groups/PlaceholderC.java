/*
 * Declares an empty final class with no members at all.
 */
package com.gardaro.games.mrl.models.puzzles.groups;

public final class PlaceholderC {
}
