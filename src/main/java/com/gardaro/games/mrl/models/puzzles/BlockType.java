/*
 * Enumerates every cell kind a puzzle grid can hold, each constant pairing a three-letter code
 * with a readable full name that getFullName returns. Puzzle's counting methods compare cells
 * against COR, BOS, MMM and NUL, and PuzzleRunner's loader passes the constant into each spawned
 * block's properties.
 */
package com.gardaro.games.mrl.models.puzzles;

public enum BlockType {
    HOL("Hollow"), // Hollow
    NUL("Null"), // Nothing
    MMM("Multiplier"), // Multiplier
    COR("Core"), // Core
    MTL("Mirror_Top_Left"), // Mirror
    MBL("Mirror_Bottom_Left"),
    MTR("Mirror_Top_Right"),
    MBR("Mirror_Bottom_Right"),
    HTL("Mirror_Hard_Top_Left"), // Hard Mirror
    HBL("Mirror_Hard_Bottom_Left"),
    HTR("Mirror_Hard_Top_Right"),
    HBR("Mirror_Hard_Bottom_Right"),

    DMD("Diamond"), // Diamond

    ULT("Ultimate"), // Ultimate

    STR("Spinner_top_right"), // Spinner
    SBR("Spinner_bottom_right"),
    STL("Spinner_top_left"),
    SBL("Spinner_bottom_left"),
    SCC("Spinner_centre"),

    BOS("Boss"), // Boss
    HRD("Hard"), // Hard
    BMB("Bomb"), // Bomb

    ANV("Anvil"), // Anvil

    FAA("Lightning All"), // Lightning
    FRR("Lightning Right"),
    FBB("Lightning Bottom"),
    FLL("Lightning Left"),
    FTT("Lightning Top"),

    FLR("Lightning Left Right"),
    FBT("Lightning Bottom Top"),
    FTL("Lightning Top Left"),
    FBL("Lightning Bottom Left"),
    FTR("Lightning Top Right"),
    FBR("Lightning Bottom Right"),

    FRH("Lightning Right Half"),
    FBH("Lightning Bottom Half"),
    FLH("Lightning Left Half"),
    FTH("Lightning Top Half"),;


    /**
     * Set once by the constructor and only read back through getFullName; the names mix
     * underscores and spaces as written.
     */
    private String fullName;

    private BlockType(String fullName) {
        this.fullName = fullName;
    }

    public final String getFullName() {
        return fullName;
    }
}
