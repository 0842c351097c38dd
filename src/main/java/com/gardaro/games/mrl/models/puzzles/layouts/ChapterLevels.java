/*
 * Assembles a chapter's level list by passing four batches drawn from the Floor, Anvil, Stair and
 * Arch puzzle classes to BlockGroup.addPuzzles, with the numbers 5, 6, 11 and 16, and returns the
 * shared list.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.AnvilPuzzles;
import com.gardaro.games.mrl.models.puzzles.ArchPuzzles;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.FloorPuzzles;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.StairPuzzles;

public final class ChapterLevels {

    public static Array<BlockGroup> createChapter(){

        // One list shared by all four calls, so its order follows the call order.
        Array<BlockGroup> levels = new Array<BlockGroup>();

        BlockGroup.addPuzzles(levels, new Puzzle[]{
                FloorPuzzles.first,
                FloorPuzzles.second,
                FloorPuzzles.fourth
        },5);

        BlockGroup.addPuzzles(levels, new Puzzle[]{
                FloorPuzzles.sixth,
                FloorPuzzles.eighth,
                FloorPuzzles.ninth,
                AnvilPuzzles.first,
                AnvilPuzzles.second,
                AnvilPuzzles.eighth,
                FloorPuzzles.eleventh
        },6);

        // ArchPuzzles.first is listed twice here and once more in the next batch; every entry
        // refers to the same static Puzzle instance.
        BlockGroup.addPuzzles(levels, new Puzzle[]{
                FloorPuzzles.seventh,
                StairPuzzles.first,
                AnvilPuzzles.third,
                ArchPuzzles.first,
                ArchPuzzles.first,
                FloorPuzzles.tenth
        },11);

        BlockGroup.addPuzzles(levels, new Puzzle[]{
                StairPuzzles.second,
                AnvilPuzzles.fourth,
                AnvilPuzzles.fifth,
                AnvilPuzzles.seventh,
                ArchPuzzles.first
        },16);


        return levels;
    }


    /**
     * The groups of createChapter(), under the name PuzzleLevel calls; they go to the second spawner.
     */
    public Array<BlockGroup> levels() {
        // Delegates to the static builder, so every call yields a freshly built list.
        return createChapter();
    }
}
