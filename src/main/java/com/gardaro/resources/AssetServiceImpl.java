/*
 * Wraps a libGDX AssetManager that resolves paths as internal files and adds loaders for
 * TextureBundle and BundleDescriptor assets. The texture, font and bundle helpers load on demand:
 * an unloaded path is queued, finishLoading blocks until it is ready, then the manager returns it.
 * Skins skip the manager and are cached in a map by path.
 */
package com.gardaro.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.resources.bundle.BundleDescriptor;
import com.gardaro.fontdata.TextureBundle;
import com.gardaro.font.FreeTypeFontLoader;
import com.gardaro.core.resources.loaders.TextureBundleLoader;

public final class AssetServiceImpl implements AssetService {

    /**
     * Initial capacity of the skin map; the map grows past it.
     */
    int cacheCapacity = 50;
    AssetManager manager;
    ObjectMap skins = new ObjectMap(cacheCapacity);

    public AssetServiceImpl() {
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        manager = new AssetManager(resolver);
        // Both custom loaders take the same resolver, so their paths resolve as internal files
        // like the rest.
        manager.setLoader(TextureBundle.class, new TextureBundleLoader(
                resolver));
        manager.setLoader(BundleDescriptor.class, new FreeTypeFontLoader(resolver));
    }

    @Override
    public final <T> T get(String path, Class<T> type) {
        // AssetManager.get throws when the asset at path is not loaded yet.
        return manager.get(path, type);
    }

    @Override
    public final void setErrorListener(AssetErrorListener listener) {
        manager.setErrorListener(listener);
    }

    @Override
    public final boolean update() {
        return manager.update();
    }

    @Override
    public final boolean isLoaded(String path) {
        return manager.isLoaded(path);
    }

    @Override
    public final Texture loadTexture(String path) {
        if (!isLoaded(path)) {
            manager.load(path, Texture.class);
            // finishLoading waits for every queued asset, so assets queued earlier through load
            // also finish before this returns.
            manager.finishLoading();
        }
        return manager.get(path, Texture.class);
    }

    @Override
    public final void finishLoading() {
        manager.finishLoading();
    }

    @Override
    public final void load(String path, Class type) {
        manager.load(path, type);
    }

    @Override
    public final void load(AssetDescriptor descriptor) {
        manager.load(descriptor);
    }

    @Override
    public final BitmapFont loadFont(String path) {
        if (!isLoaded(path)) {
            manager.load(path, BitmapFont.class);
            manager.finishLoading();
        }
        return manager.get(path, BitmapFont.class);
    }

    @Override
    public final Skin loadSkin(String path) {
        // Each path reads its skin file once; later calls return that same Skin instance.
        if (skins.containsKey(path)) {
            return (Skin) skins.get(path);
        } else {
            Skin newSkin = new Skin(Gdx.files.internal(path));
            skins.put(path, newSkin);
            return newSkin;
        }
    }

    @Override
    public final BundleDescriptor loadBundle(String path) {
        if (!isLoaded(path)) {
            manager.load(path, BundleDescriptor.class);
            manager.finishLoading();
        }
        return manager.get(path, BundleDescriptor.class);
    }
}
