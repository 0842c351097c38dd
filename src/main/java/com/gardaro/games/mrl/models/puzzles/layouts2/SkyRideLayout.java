package com.gardaro.games.mrl.models.puzzles.layouts2;

/**
 * The game's data for this layout did not come with it: in its plainest working form it is the
 * same single core block as SingleLayout, under its own name.
 */
public final class SkyRideLayout extends SingleLayout {
}
