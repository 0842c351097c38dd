/*
 * Reports the Android platform type, a fixed name and the screen size to the game. When built with
 * explicit dimensions, it returns those dimensions. Otherwise, or when a stored value is zero or
 * negative, it reads the libGDX graphics size at call time.
 */
package com.gardaro.games.mrl.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.gardaro.b.platform.PlatformInfo;
import com.gardaro.b.platform.PlatformType;

public final class DisplayConfig extends PlatformInfo {
    /**
     * -1 marks a dimension as not measured; the single-argument constructor leaves both fields at
     * this value.
     */
    private int width = -1;
    private int height = -1;
    AndroidApplication application;

    public DisplayConfig(AndroidApplication application) {
        super(PlatformType.ANDROID);
        this.application = application;
    }

    public DisplayConfig(AndroidLauncher application, int width, int height) {
        this(application);
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getWidth() {
        return width > 0 ? this.width : Gdx.graphics.getWidth();
    }

    @Override
    public final int getHeight() {
        return height > 0 ? this.height : Gdx.graphics.getHeight();
    }

    @Override
    public final String getName() {
        return "Bring me a Shrubbery";
    }
}
