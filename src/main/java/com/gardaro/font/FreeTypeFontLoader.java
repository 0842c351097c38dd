/*
 * Asset loader that turns one FreeType font file into a BundleDescriptor of bitmap fonts. It
 * declares no dependencies and does nothing in loadAsync. All generation happens in loadSync,
 * which runs on the rendering thread where the font textures can be created. The parameter must be
 * a FontParameter, and each of its descriptors yields one font.
 */
package com.gardaro.font;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.resources.bundle.BundleDescriptor;
import com.gardaro.core.resources.descriptors.FontDescriptor;

public final class FreeTypeFontLoader extends AsynchronousAssetLoader {


    public FreeTypeFontLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public final Array getDependencies(String fileName, FileHandle file, AssetLoaderParameters parameter) {
        return new Array();
    }

    @Override
    public final Object loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameter) {
        FontParameter generatorParameter = (FontParameter) parameter;
        // An empty font list yields an empty bundle.
        BundleDescriptor bundleDescriptor = new BundleDescriptor();

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(file);

        // Generates every font of the bundle and registers it under its name.
        for (FontDescriptor fontDescriptor : (Iterable<FontDescriptor>) generatorParameter.fonts) {
            // Only size is set, so every other generator option keeps its default.
            FreeTypeFontParameter parameter1 = new FreeTypeFontParameter();
            parameter1.size = fontDescriptor.size;
            final com.badlogic.gdx.graphics.g2d.BitmapFont font = generator.generateFont(parameter1);

            String name = fontDescriptor.name;

            bundleDescriptor.fonts.put(name, font);
        }
        // The generator is released once all fonts exist; the generated fonts stay usable on their
        // own.
        generator.dispose();


        return bundleDescriptor;
    }

    @Override
    public final void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameter) {
    }

}
