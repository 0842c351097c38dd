package com.gardaro.games.mrl.menu;

// Maps each sign-in dialog layout (ResultCode, 1-based) to its switch case in LaserScreen.
public final class ResultSwitchMap {
    public static final int[] modes = new int[2];

    static {
        modes[ResultCode.FULL - 1] = 1;
        modes[ResultCode.COMPACT - 1] = 2;
    }
}
