/*
 * Holds a puzzle's grid of block types with parallel grids of wall strings and names, and counts
 * cells of given types by scanning every row.
 */
package com.gardaro.games.mrl.models.puzzles;

public final class Puzzle {
    public BlockType[][] blocks;
    public String[][] blockWalls;
    public String[][] blockNames;
    public String name = "Anonymous";

    public final int countCoresAndBosses() {
        int result = 0;
        BlockType[][] bits = this.blocks;

        int rowCount = bits.length;

        int row;

        for (row = 0; row < rowCount; row++) {
            for (BlockType type : bits[row]) {
                if (type.equals(BlockType.COR) || type.equals(BlockType.BOS)) {
                    result++;
                }
            }
        }

        return result;
    }


    public final int countMultipliers() {
        int result = 0;

        for (BlockType[] row : this.blocks) {
            for (BlockType type : row) {
                if (type.equals(BlockType.MMM)) {
                    ++result;
                }
            }
        }

        return result;
    }

    public final int countNonEmptyBlocks() {
        int result = 0;

        for (BlockType[] row : this.blocks) {
            for (BlockType type : row) {
                if (type.equals(BlockType.NUL)) {
                    ++result;
                }
            }
        }

        // Total cells are taken from the first row's width, so rows are treated as equal length; a
        // 3-row, 4-wide grid with 2 NUL cells gives 12 - 2 = 10, and HOL cells count as non-empty.
        return this.blocks[0].length * this.blocks.length - result;
    }

}
