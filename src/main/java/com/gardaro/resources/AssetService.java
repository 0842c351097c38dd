package com.gardaro.resources;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.gardaro.core.resources.bundle.BundleDescriptor;

/*
 * Service from which assets are requested.
 */
public interface AssetService {

    /**
     * Returns a loaded asset.
     */
    <T> T get(String path, Class<T> type);

    void setErrorListener(AssetErrorListener listener);

    /**
     * Continues loading queued assets.
     */
    boolean update();

    boolean isLoaded(String path);

    /**
     * Loads the texture if it is not loaded yet and returns it.
     */
    Texture loadTexture(String path);

    /**
     * Blocks until all queued assets are loaded.
     */
    void finishLoading();

    /**
     * Queues an asset for loading.
     */
    void load(String path, Class type);

    /**
     * Queues an asset for loading with the parameters its descriptor holds.
     */
    void load(AssetDescriptor descriptor);

    BitmapFont loadFont(String path);

    Skin loadSkin(String path);

    /**
     * See {@link BundleDescriptor} for what makes up a bundle.
     */
    BundleDescriptor loadBundle(String path);
}
