package com.gardaro.games.mrl.menu;

// Maps each display mode constant to its switch case.
public final class DisplayModeSwitchMap {
    public static final int[] ordinals = new int[DisplayMode.values().length];

    static {
        try {
            // The arrays are indexed by constant minus one. Each write is guarded, so a missing
            // field leaves its slot 0, which matches no switch case.
            ordinals[DisplayMode.FIRST - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DisplayMode.SECOND - 1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
