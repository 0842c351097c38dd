/*
 * Builds a catalog of pieces written out by hand. Each piece is a Puzzle with block types, wall
 * strings and name strings, wrapped in a BlockGroup built with argument 2. Every piece here sets
 * blockNames, so Board.tryPlace reads edge keys from the name strings and opens an edge on any
 * character other than "*". Some groups are added twice, so the same object sits at two positions
 * of the returned Array.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

public final class PieceCatalog {

    public static Array build() {

        Array pieces = new Array();

        new Puzzle();
        new BlockGroup(2, 3, 7, 12, 17);

        // Three cells wide and two high with no NUL blocks, so all six cells must be empty. Row 0
        // of blocks is the top row on the board.
        Puzzle piece2 = new Puzzle();
        piece2.blocks = new BlockType[][]{
            new BlockType[]{BlockType.ANV, BlockType.HOL, BlockType.ANV},
            new BlockType[]{BlockType.HOL, BlockType.COR, BlockType.HOL}
        };
        piece2.blockWalls = new String[][]{
            new String[]{"0010", "0010", "0010"},
            new String[]{"0000", "0000", "0000"}
        };

        // Name keys open one group "1" with three edges: left from the bottom left cell ("***1",
        // fourth character), down from the bottom middle cell ("**1*", third) and right from the
        // bottom right cell ("*1**", second).
        piece2.blockNames = new String[][]{
            new String[]{"****", "****", "****"},
            new String[]{"***1", "**1*", "*1**"}
        };

        BlockGroup group2 = new BlockGroup(2);
        group2.puzzle = piece2;
        pieces.add(group2);


        Puzzle piece3 = new Puzzle();
        piece3.blocks = new BlockType[][]{
            new BlockType[]{BlockType.ANV, BlockType.HOL, BlockType.ANV},
            new BlockType[]{BlockType.HOL, BlockType.COR, BlockType.HOL}
        };
        piece3.blockWalls = new String[][]{
            new String[]{"0011", "0010", "0010"},
            new String[]{"0000", "0000", "0000"}
        };

        piece3.blockNames = new String[][]{
            new String[]{"****", "****", "****"},
            new String[]{"***1", "**1*", "*1**"}
        };

        // Added twice below, so one group object appears at two list positions.
        BlockGroup group3 = new BlockGroup(2);
        group3.puzzle = piece3;
        pieces.add(group3);
        pieces.add(group3);

        Puzzle piece4 = new Puzzle();
        piece4.blocks = new BlockType[][]{
            new BlockType[]{BlockType.ANV, BlockType.HOL, BlockType.ANV},
            new BlockType[]{BlockType.HOL, BlockType.COR, BlockType.HOL}
        };
        piece4.blockWalls = new String[][]{
            new String[]{"0010", "0010", "0110"},
            new String[]{"0000", "0000", "0000"}
        };

        piece4.blockNames = new String[][]{
            new String[]{"****", "****", "****"},
            new String[]{"***1", "**1*", "*1**"}
        };

        BlockGroup group4 = new BlockGroup(2);
        group4.puzzle = piece4;
        pieces.add(group4);
        pieces.add(group4);


        Puzzle piece5 = new Puzzle();
        piece5.blocks = new BlockType[][]{
            new BlockType[]{BlockType.ANV, BlockType.HOL, BlockType.ANV},
            new BlockType[]{BlockType.HOL, BlockType.COR, BlockType.HOL}
        };
        piece5.blockWalls = new String[][]{
            new String[]{"0011", "0010", "0110"},
            new String[]{"0000", "0000", "0000"}
        };

        piece5.blockNames = new String[][]{
            new String[]{"****", "****", "****"},
            new String[]{"***1", "**1*", "*1**"}
        };

        BlockGroup group5 = new BlockGroup(2);
        group5.puzzle = piece5;
        pieces.add(group5);
        pieces.add(group5);

        Puzzle piece6 = new Puzzle();
        piece6.blocks = new BlockType[][]{
            new BlockType[]{BlockType.MMM, BlockType.COR},
            new BlockType[]{BlockType.ANV, BlockType.MMM}
        };
        piece6.blockWalls = new String[][]{
            new String[]{"0000", "0020"},
            new String[]{"0000", "0000"}
        };

        // Opens group "2" with a left edge from the top left cell and a right edge from the top
        // right cell; the bottom row opens nothing.
        piece6.blockNames = new String[][]{
            new String[]{"***2", "22**"},
            new String[]{"****", "****"}
        };

        BlockGroup group6 = new BlockGroup(2);
        group6.puzzle = piece6;
        pieces.add(group6);

        Puzzle piece7 = new Puzzle();
        piece7.blocks = new BlockType[][]{
            new BlockType[]{BlockType.COR, BlockType.MMM},
            new BlockType[]{BlockType.MMM, BlockType.ANV}
        };
        piece7.blockWalls = new String[][]{
            new String[]{"0020", "0000"},
            new String[]{"0000", "0220"}
        };

        // Opens the same two top-row edges as piece6; the first character of "2**2" is not read by
        // Board.tryPlace.
        piece7.blockNames = new String[][]{
            new String[]{"2**2", "*2**"},
            new String[]{"****", "****"}
        };

        BlockGroup group7 = new BlockGroup(2);
        group7.puzzle = piece7;
        pieces.add(group7);

        Puzzle piece8 = new Puzzle();
        piece8.blocks = new BlockType[][]{
            new BlockType[]{BlockType.COR, BlockType.MMM},
            new BlockType[]{BlockType.ANV, BlockType.ANV}
        };
        piece8.blockWalls = new String[][]{
            new String[]{"2022", "2020"},
            new String[]{"0020", "0220"}
        };

        // A single right edge from the top right cell forms group "1", so unless skipEdges is set,
        // that edge must reach only empty cells.
        piece8.blockNames = new String[][]{
            new String[]{"****", "*1**"},
            new String[]{"****", "****"}
        };

        BlockGroup group8 = new BlockGroup(2);
        group8.puzzle = piece8;
        pieces.add(group8);

        Puzzle piece9 = new Puzzle();
        piece9.blocks = new BlockType[][]{
            new BlockType[]{BlockType.MMM, BlockType.COR},
            new BlockType[]{BlockType.ANV, BlockType.ANV}
        };
        piece9.blockWalls = new String[][]{
            new String[]{"2000", "2200"},
            new String[]{"2022", "2020"}
        };

        // A single left edge from the top left cell forms group "1".
        piece9.blockNames = new String[][]{
            new String[]{"***1", "****"},
            new String[]{"****", "****"}
        };

        BlockGroup group9 = new BlockGroup(2);
        group9.puzzle = piece9;
        pieces.add(group9);

        Puzzle piece10 = new Puzzle();
        piece10.blocks = new BlockType[][]{
            new BlockType[]{BlockType.ANV, BlockType.COR, BlockType.HOL, BlockType.ANV},
            new BlockType[]{BlockType.MMM, BlockType.MBL, BlockType.MBR, BlockType.MMM}
        };
        piece10.blockWalls = new String[][]{
            new String[]{"0000", "0000", "0000", "0000"},
            new String[]{"1000", "0000", "0000", "1000"}
        };

        // Left from the top left cell and right from the top right cell open group "1". The "1***"
        // of an inner cell is not read, because tryPlace takes side keys only from a row's first
        // and last cells and down keys only from the bottom row.
        piece10.blockNames = new String[][]{
            new String[]{"***1", "1***", "****", "*1**"},
            new String[]{"****", "****", "****", "****"}
        };

        BlockGroup group10 = new BlockGroup(2);
        group10.puzzle = piece10;
        pieces.add(group10);

        Puzzle piece11 = new Puzzle();
        piece11.blocks = new BlockType[][]{
            new BlockType[]{BlockType.ANV, BlockType.HOL, BlockType.COR, BlockType.ANV},
            new BlockType[]{BlockType.MMM, BlockType.MBL, BlockType.MBR, BlockType.MMM}
        };
        piece11.blockWalls = new String[][]{
            new String[]{"0000", "0000", "0000", "0000"},
            new String[]{"1000", "0000", "0000", "1000"}
        };

        // Same edges as piece10, with the unread "1***" moved to the third cell.
        piece11.blockNames = new String[][]{
            new String[]{"***1", "****", "1***", "*1**"},
            new String[]{"****", "****", "****", "****"}
        };

        BlockGroup group11 = new BlockGroup(2);
        group11.puzzle = piece11;
        pieces.add(group11);

        return pieces;
    }

    /**
     * The groups of build(), under the name PuzzleLevel calls; they go to the second spawner.
     */
    public Array levels() {
        // Builds new pieces and a new Array on every call.
        return build();
    }
}
