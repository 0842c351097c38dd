/*
 * Builds a level list from BonusPuzzleTemplates puzzles through four BlockGroup.addPuzzles calls
 * that share one Array, passing 5, 6, 11 and 16 alongside the batches.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.BonusPuzzleTemplates;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

public final class LevelGroups {

    /**
     * Static and stateless; each call allocates a new Array.
     */
    public static Array<BlockGroup> createGroups(){

        Array<BlockGroup> levels = new Array<BlockGroup>();

        // Each group is added to the returned list.
        BlockGroup.addPuzzles(levels, new Puzzle[]{
                BonusPuzzleTemplates.bonusPuzzle1,
                BonusPuzzleTemplates.bonusPuzzle2
        },5);

        BlockGroup.addPuzzles(levels, new Puzzle[]{
                BonusPuzzleTemplates.bonusPuzzle3,
                BonusPuzzleTemplates.bonusPuzzle4,
                BonusPuzzleTemplates.bonusPuzzle11,
                BonusPuzzleTemplates.bonusPuzzle12
        },6);

        // Puzzles go in the listed order, not template-number order: 6 before 5 and 9 before 8.
        BlockGroup.addPuzzles(levels, new Puzzle[]{
                BonusPuzzleTemplates.bonusPuzzle6,
                BonusPuzzleTemplates.bonusPuzzle5,
                BonusPuzzleTemplates.bonusPuzzle9,
                BonusPuzzleTemplates.bonusPuzzle8,
                BonusPuzzleTemplates.bonusPuzzle10
        },11);

        // A one-element batch is passed the same way as the larger ones.
        BlockGroup.addPuzzles(levels, new Puzzle[]{
                BonusPuzzleTemplates.bonusPuzzle7
        },16);


        return levels;
    }
}
