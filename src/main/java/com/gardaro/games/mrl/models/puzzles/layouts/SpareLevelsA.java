/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

public final class SpareLevelsA {

}
