/*
 * Both tests start the game with GlThread.startGame and do all their work in a GlThread.call
 * lambda that returns null. Each test first writes its input file under target/ with
 * Gdx.files.local and then loads or builds from it. One test loads a bundle of two font sizes and
 * compares their line heights. The other builds three definition kinds through ImageFactory.create
 * and checks the class of each renderable.
 */
package com.gardaro.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.gardaro.GlThread;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.render.NamedSpriteGroup;
import com.gardaro.b.render.Renderable;
import com.gardaro.b.render.ShaderSprite;
import com.gardaro.b.render.SingleFrameSource;
import com.gardaro.core.GameContext;
import com.gardaro.core.prefab.ImageFactory;
import com.gardaro.core.resources.bundle.BundleDescriptor;
import com.gardaro.core.resources.descriptors.FontDescriptor;
import com.gardaro.engine.prefab.PuzzleSpriteDefinition;
import com.gardaro.font.FontParameter;
import org.junit.Test;

/**
 * Assets as the game loads them through GameContext.assets: font bundles through their loader,
 * and visual definitions turned into the renderable that draws them.
 */
public class AssetServiceTest {

    @Test
    public void aFontBundleIsGeneratedWithEveryFontItNames() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            // Copies a system DejaVu TTF into target/test-font.ttf, overwriting any earlier copy
            // since append is false; the test needs that absolute font path to exist.
            Gdx.files.local("target/test-font.ttf").write(Gdx.files.absolute("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").read(), false);
            FontParameter parameter = new FontParameter();
            FontDescriptor large = new FontDescriptor("large");
            large.size = 40;
            parameter.addFont(large);
            FontDescriptor small = new FontDescriptor("small");
            small.size = 10;
            parameter.addFont(small);
            // The one FontParameter names both fonts, so the bundle loaded from this single path
            // holds a large and a small font by name; finishLoading runs before get reads the
            // bundle back.
            GameContext.assets.load(new AssetDescriptor("target/test-font.ttf", BundleDescriptor.class, parameter));
            GameContext.assets.finishLoading();
            BundleDescriptor bundle = (BundleDescriptor) GameContext.assets.get("target/test-font.ttf", BundleDescriptor.class);
            BitmapFont bigFont = bundle.getFont("large");
            BitmapFont smallFont = bundle.getFont("small");
            // With sizes 40 and 10, a large line height more than twice the small one shows each
            // descriptor's size was applied.
            assertTrue(bigFont.getLineHeight() > 2 * smallFont.getLineHeight());
            return null;
        });
    }

    @Test
    public void eachDefinitionKindGivesItsRenderable() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            // A blank 4x4 RGBA8888 pixmap is written as PNG and then disposed; only the file is
            // used, as the texture resource of every definition below.
            Pixmap pixmap = new Pixmap(4, 4, Pixmap.Format.RGBA8888);
            PixmapIO.writePNG(Gdx.files.local("target/test-image.png"), pixmap);
            pixmap.dispose();
            ResourceDescriptor image = new ResourceDescriptor(ResourceType.TEXTURE, "target/test-image.png");

            ImageDefinition plain = new ImageDefinition();
            plain.resource = image;
            plain.name = "plain";
            plain.setWidth(2);
            // A plain ImageDefinition yields a SingleFrameSource, and the last argument, hud, is
            // what getRenderGraph returns.
            Renderable single = ImageFactory.create(plain, 1, 0, 0, "hud");
            assertTrue(single instanceof SingleFrameSource);
            assertEquals("hud", single.getRenderGraph());

            // A SpriteDefinition with the linear shader yields a ShaderSprite.
            SpriteDefinition shaded = new SpriteDefinition();
            shaded.resource = image;
            shaded.shader = "linear";
            assertTrue(ImageFactory.create(shaded, 0, 0, 0, "hud") instanceof ShaderSprite);

            // A PuzzleSpriteDefinition keyed by state, with variant on reusing the plain
            // definition, yields a NamedSpriteGroup.
            PuzzleSpriteDefinition states = new PuzzleSpriteDefinition("state");
            states.addVariant("on", plain);
            assertTrue(ImageFactory.create(states, 0, 0, 0, "hud") instanceof NamedSpriteGroup);
            return null;
        });
    }
}
