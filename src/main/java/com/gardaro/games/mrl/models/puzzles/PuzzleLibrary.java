/*
 * Builds nine puzzle layouts once, when the class is initialised, and publishes them as static
 * fields. Each layout is a Puzzle with three parallel grids of equal row and column counts: blocks
 * holds a BlockType per cell, blockWalls a four-character string of 0 and 1 per cell, and
 * blockNames a four-character string of *, 1 or 2 per cell. Several layouts are mirror images of
 * one another, as noted at each.
 */
package com.gardaro.games.mrl.models.puzzles;

@SuppressWarnings("PointlessArithmeticExpression")
public final class PuzzleLibrary {

    /**
     * Assigned by the static initialiser before any access to this class's fields returns.
     */
    public static Puzzle layoutOne;
    public static Puzzle layoutTwo;
    public static Puzzle layoutThree;
    public static Puzzle layoutFour;
    public static Puzzle layoutFive;
    public static Puzzle layoutSix;
    public static Puzzle layoutSeven;
    public static Puzzle layoutEight;
    public static Puzzle layoutNine;

    static {

        // One Puzzle variable is reused. Each layout's field is assigned before the variable
        // points at the next new Puzzle.
        Puzzle p = new Puzzle();
        {
            // Each layout sits in its own block so the one-letter locals can be declared again for
            // the next one.
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType s = BlockType.SCC;

            // Four rows of three: a COR at top centre, MMM on both sides of row 1, an SCC at the
            // centre of row 2, and HOL everywhere else.
            p.blocks = new BlockType[][]{
                    {h, c, h},
                    {m, h, m},
                    {h, s, h},
                    {h, h, h}
            };
            String b = "0000";
            String r = "1101";
            // Only the COR cell gets a wall string that is not all zeros.
            p.blockWalls = new String[][]{
                    {b, r, b},
                    {b, b, b},
                    {b, b, b},
                    {b, b, b}
            };
            // b and r are reassigned for the names grid. blockWalls already holds the earlier
            // strings, so it is unchanged.
            b = "****";
            r = "***1";
            String i = "**11";
            String t = "**1*";
            String g = "*1**";
            p.blockNames = new String[][]{
                    {b, b, b},
                    {r, b, g},
                    {r, b, g},
                    {i, t, g}};
            layoutOne = p;
        }
        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType s = BlockType.SCC;

            // Five rows: layoutOne's first three rows, then rows 1 and 0 again. The layout is
            // symmetric about the SCC row, with a COR at each end.
            p.blocks = new BlockType[][]{
                    {h, c, h},
                    {m, h, m},
                    {h, s, h},
                    {m, h, m},
                    {h, c, h}
            };
            String b = "0000";
            String r = "1101";
            String n = "0111";
            // Both COR cells get walls, and the bottom one uses a different string from the top
            // one.
            p.blockWalls = new String[][]{
                    {b, r, b},
                    {b, b, b},
                    {b, b, b},
                    {b, b, b},
                    {b, n, b}
            };
            b = "****";
            r = "***1";
            String t = "*1**";
            p.blockNames = new String[][]{
                    {b, b, b},
                    {r, b, t},
                    {r, b, t},
                    {r, b, t},
                    {b, b, b}};
            layoutTwo = p;
        }
        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType s = BlockType.SCC;

            // layoutOne's first four rows in reverse order, which puts the COR in the bottom row.
            p.blocks = new BlockType[][]{
                    {h, h, h},
                    {h, s, h},
                    {m, h, m},
                    {h, c, h}
            };
            String b = "0000";
            // As in layoutOne, only the COR cell has a non-zero wall string.
            String r = "0111";
            p.blockWalls = new String[][]{
                    {b, b, b},
                    {b, b, b},
                    {b, b, b},
                    {b, r, b}
            };
            b = "****";
            r = "1***";
            String t = "***1";
            String u = "11**";
            String k = "1**1";
            String g = "*1**";
            p.blockNames = new String[][]{
                    {k, r, u},
                    {t, b, g},
                    {t, b, g},
                    {b, b, b}};
            layoutThree = p;
        }
        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType t = BlockType.STL;

            // Three rows of five: four MMM then a COR along the top row, one STL in the bottom
            // row, and HOL elsewhere. This layout has no SCC.
            p.blocks = new BlockType[][]{
                    {m, m, m, m, c},
                    {h, h, h, h, h},
                    {h, t, h, h, h}
            };
            String b = "1001";
            String tr = "1010";
            String n = "0000";
            String c2 = "1110";
            // Every top-row cell has walls, and the lower two rows have none.
            p.blockWalls = new String[][]{
                    {b, tr, tr, tr, c2},
                    {n, n, n, n, n},
                    {n, n, n, n, n}
            };
            b = "****";
            tr = "***1";
            String l = "**11";
            String t2 = "**1*";
            String g = "*1**";
            p.blockNames = new String[][]{
                    {b, b, b, b, b},
                    {tr, b, b, b, g},
                    {l, t2, b, b, g}};
            layoutFour = p;
        }
        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType r = BlockType.STR;

            // Mirror of layoutFour: the COR moves to the left end of the top row, and an STR one
            // column in from the right replaces the STL.
            p.blocks = new BlockType[][]{
                    {c, m, m, m, m},
                    {h, h, h, h, h},
                    {h, h, h, r, h}
            };
            String b = "1011";
            String tr = "1010";
            String l = "1100";
            String n = "0000";
            p.blockWalls = new String[][]{
                    {b, tr, tr, tr, l},
                    {n, n, n, n, n},
                    {n, n, n, n, n}
            };
            b = "****";
            tr = "***1";
            l = "*1**";
            String g = "*11*";
            p.blockNames = new String[][]{
                    {b, b, b, b, b},
                    {tr, b, b, b, l},
                    {tr, b, b, b, g}};
            layoutFive = p;
        }
        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType o = BlockType.NUL;
            BlockType t = BlockType.STL;

            // Five by five, with NUL filling the top-left 3×3 corner. That leaves two arms, each
            // led by a COR and followed by two MMM, plus an STL in the bottom-right corner.
            p.blocks = new BlockType[][]{
                    {o, o, o, c, h},
                    {o, o, o, m, h},
                    {o, o, o, m, h},
                    {c, m, m, h, h},
                    {h, h, h, h, t}
            };
            String b = "0000";
            String tr = "0101";
            String l = "1101";
            String tl = "1010";
            String b2 = "1011";
            // Walls sit only on the two COR/MMM arms. The NUL cells get all-zero strings.
            p.blockWalls = new String[][]{
                    {b, b, b, l, b},
                    {b, b, b, tr, b},
                    {b, b, b, tr, b},
                    {b2, tl, tl, b, b},
                    {b, b, b, b, b}

            };
            b = "****";
            tr = "**1*";
            String t2 = "*21*";
            String g = "*2**";
            // Only three cells near the bottom-right corner carry names, and two of them use the
            // digit 2.
            p.blockNames = new String[][]{
                    {b, b, b, b, b},
                    {b, b, b, b, b},
                    {b, b, b, b, b},
                    {b, b, b, b, g},
                    {b, b, b, tr, t2}};
            layoutSix = p;
        }


        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType o = BlockType.NUL;
            BlockType r = BlockType.STR;

            // Mirror of layoutSix: NUL fills the top-right corner, and an STR sits at the bottom
            // left in place of the STL.
            p.blocks = new BlockType[][]{
                    {h, c, o, o, o},
                    {h, m, o, o, o},
                    {h, m, o, o, o},
                    {h, h, m, m, c},
                    {r, h, h, h, h}
            };
            String b = "0000";
            String tr = "0101";
            String l = "1101";
            String c2 = "1110";
            String tl = "1010";
            p.blockWalls = new String[][]{
                    {b, l, b, b, b},
                    {b, tr, b, b, b},
                    {b, tr, b, b, b},
                    {b, b, tl, tl, c2},
                    {b, b, b, b, b}

            };
            b = "****";
            l = "***2";
            tr = "**1*";
            String t2 = "**12";
            // The named cells mirror layoutSix's into the bottom-left corner, but with different
            // strings.
            p.blockNames = new String[][]{
                    {b, b, b, b, b},
                    {b, b, b, b, b},
                    {b, b, b, b, b},
                    {l, b, b, b, b},
                    {t2, tr, b, b, b}};
            layoutSeven = p;
        }

        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType s = BlockType.SCC;

            // Three rows of six. On the left is a 3×3 block of MMM with a COR at each of its four
            // corners; on the right an SCC sits in the middle of the HOL area.
            p.blocks = new BlockType[][]{
                    {c, m, c, h, h, h},
                    {m, m, m, h, s, h},
                    {c, m, c, h, h, h}
            };
            String b = "1001";
            String tl = "1000";
            String n = "0000";
            String l = "0001";
            String c1 = "0011";
            String b2 = "0010";
            // Non-zero walls appear only in the first four columns.
            p.blockWalls = new String[][]{
                    {b, tl, tl, l, n, n},
                    {l, n, n, n, n, n},
                    {c1, b2, b2, l, n, n}
            };
            // Three cells are named: those above, to the right of and below the SCC.
            String tll = "**1*";
            b = "****";
            l = "1***";
            String gl = "*1**";
            p.blockNames = new String[][]{
                    {b, b, b, b, l, b},
                    {b, b, b, b, b, gl},
                    {b, b, b, b, tll, b}
            };
            layoutEight = p;
        }
        p = new Puzzle();
        {
            BlockType h = BlockType.HOL;
            BlockType c = BlockType.COR;
            BlockType m = BlockType.MMM;
            BlockType s = BlockType.SCC;

            // Mirror of layoutEight, with the COR/MMM block on the right and the SCC in the second
            // column.
            p.blocks = new BlockType[][]{
                    {h, h, h, c, m, c},
                    {h, s, h, m, m, m},
                    {h, h, h, c, m, c}
            };
            String b = "0000";
            String tl = "0100";
            String lc = "1000";
            String l = "1100";
            String tr = "0010";
            String c1 = "0110";
            // Non-zero walls appear only in columns 2 to 5.
            p.blockWalls = new String[][]{
                    {b, b, tl, lc, lc, l},
                    {b, b, b, b, b, tl},
                    {b, b, tl, tr, tr, c1}
            };
            String tll = "**1*";
            b = "****";
            l = "1***";
            tr = "***1";
            // The named cells sit above, to the left of and below the SCC.
            p.blockNames = new String[][]{
                    {b, l, b, b, b, b},
                    {tr, b, b, b, b, b},
                    {b, tll, b, b, b, b}
            };
            layoutNine = p;
        }
    }
}
