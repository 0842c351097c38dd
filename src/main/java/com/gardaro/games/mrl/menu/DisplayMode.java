package com.gardaro.games.mrl.menu;

/**
 * The unlock dialog's layouts, 1-based as UnlockDialog.show takes them: FIRST is the offer to
 * unlock the full game, SECOND the dialog laid out as it stands.
 */
public final class DisplayMode {
    public static final int FIRST = 1;
    public static final int SECOND = 2;

    public static int[] values() {
        return new int[]{FIRST, SECOND};
    }
}
