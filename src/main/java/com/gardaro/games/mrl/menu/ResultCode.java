package com.gardaro.games.mrl.menu;

/**
 * The sign-in dialog's layouts, 1-based as LaserScreen reads them: FULL fills the screen with the
 * prompt to sign in, COMPACT centres a panel that asks to submit a good score. mode is the layout
 * the dialog is shown in.
 */
public final class ResultCode {
    public static final int FULL = 1;
    public static final int COMPACT = 2;

    public static int mode = FULL;
}
