package com.gardaro.games.mrl.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.android.IAP;
import com.gardaro.b.platform.PlatformInfo;
import com.gardaro.b.platform.PlatformType;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.MainGame;

/**
 * The desktop start: MainGame in an LWJGL3 window, with the billing stand-in as its store. There is
 * no installed version here, so the game gets -1, its "not set".
 */
public final class DesktopLauncher {

    public static void main(String[] args) {
        GameContext.platform = new PlatformInfo(PlatformType.DESK_TOP) {
            public int getWidth() {
                return Gdx.graphics.getWidth();
            }

            public int getHeight() {
                return Gdx.graphics.getHeight();
            }

            public String getName() {
                return "mrl";
            }
        };
        PurchaseSystem.setManager(new IAP());
        Lwjgl3ApplicationConfiguration configuration = new Lwjgl3ApplicationConfiguration();
        configuration.setTitle(GameContext.platform.getName());
        // The layout and camera are made for a phone screen of this size
        configuration.setWindowedMode(1080, 1920);
        new Lwjgl3Application(new MainGame(new PurchaseManagerConfig(), -1), configuration);
    }
}
