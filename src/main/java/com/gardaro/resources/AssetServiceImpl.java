package com.gardaro.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.ao;
import com.gardaro.core.resources.bundle.BundleDescriptor;
import com.gardaro.fontdata.TextureBundle;
import com.gardaro.core.resources.loaders.BundleDescriptorLoader;
import com.gardaro.core.resources.loaders.TextureBundleLoader;

public final class AssetServiceImpl implements AssetService {

    int cacheCapacity = 50;
    com.badlogic.gdx.a.f manager;
    ao skins = new ao(cacheCapacity);

    public AssetServiceImpl() {
        com.badlogic.gdx.a.a.a.a_2 resolver = new com.badlogic.gdx.a.a.a.a_2();
        manager = new com.badlogic.gdx.a.f(resolver);
        manager.a(TextureBundle.class, new TextureBundleLoader(
                resolver));
        manager.a(BundleDescriptor.class, new BundleDescriptorLoader(resolver));
    }

    @Override
    public final Object get(String path, Class type) {
        return manager.a(path, type);
    }

    @Override
    public final void setErrorListener(com.badlogic.gdx.a.a_2 listener) {
        manager.a(listener);
    }

    @Override
    public final boolean update() {
        return manager.a();
    }

    @Override
    public final boolean isLoaded(String path) {
        return manager.c(path);
    }

    @Override
    public final r loadTexture(String path) {
        if (!isLoaded(path)) {
            manager.b(path, r.class);
            manager.b();
        }
        return (r) manager.a(path, r.class);
    }

    @Override
    public final void finishLoading() {
        manager.c();
    }

    @Override
    public final void load(String path, Class type) {
        manager.b(path, type);
    }

    @Override
    public final BitmapFont loadFont(String path) {
        if (!isLoaded(path)) {
            manager.b(path, BitmapFont.class);
            manager.b();
        }
        return (BitmapFont) manager.a(path, BitmapFont.class);
    }

    @Override
    public final Skin loadSkin(String path) {
        if (skins.c(path)) {
            return (Skin) skins.a(path);
        } else {
            Skin newSkin = new Skin(Gdx.files.b(path));
            skins.a(path, newSkin);
            return newSkin;
        }
    }

    @Override
    public final BundleDescriptor loadBundle(String path) {
        if (!isLoaded(path)) {
            manager.b(path, BundleDescriptor.class);
            manager.b();
        }
        return (BundleDescriptor) manager.a(path, BundleDescriptor.class);
    }
}
