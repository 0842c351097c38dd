/*
 * Global singleton with one public, mutable FloatingTextPool field, null until assigned.
 */
package com.gardaro.games.mrl.menu;

import com.gardaro.core.ui.FloatingTextPool;

public final class ControllerHolder {
    public static ControllerHolder instance = new ControllerHolder();
    public FloatingTextPool handler;
}
