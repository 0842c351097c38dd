package com.gardaro.font;

import com.badlogic.gdx.a.a.h;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.freetype.FreeType;
import com.badlogic.gdx.graphics.g2d.freetype.d;
import com.badlogic.gdx.graphics.g2d.freetype.e;
import com.badlogic.gdx.graphics.g2d.v;
import com.badlogic.gdx.graphics.g2d.w;
import com.badlogic.gdx.graphics.g2d.z;
import com.badlogic.gdx.graphics.o;
import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.utils.m;
import com.gardaro.core.resources.descriptors.BundleDescriptor;
import com.gardaro.core.resources.descriptors.FontDescriptor;

public final class FreeTypeFontLoader extends com.badlogic.gdx.a.a.b {


    public FreeTypeFontLoader(h resolver) {
        super(resolver);
    }

    @Override
    public final com.badlogic.gdx.utils.a_2 a(String fileName, com.badlogic.gdx.b.a_2 file, com.badlogic.gdx.a.c parameter) {
        return new com.badlogic.gdx.utils.a_2();
    }

    @Override
    public final Object a(com.badlogic.gdx.a.f manager, String fileName, com.badlogic.gdx.b.a_2 file, com.badlogic.gdx.a.c parameter) {
        FontParameter generatorParameter = (FontParameter) parameter;
        BundleDescriptor bundleDescriptor = new BundleDescriptor();

        com.badlogic.gdx.graphics.g2d.freetype.b generator = new com.badlogic.gdx.graphics.g2d.freetype.b(file);

        // Generates every font of the bundle and registers it under its name.
        for (FontDescriptor fontDescriptor : (Iterable<FontDescriptor>) generatorParameter.fonts) {
            e parameter1 = new e();
            parameter1.a = fontDescriptor.path;
            d data = new d();
            char[] characters = parameter1.p.toCharArray();
            int len = characters.length;
            boolean incremental = parameter1.w;
            int flags = com.badlogic.gdx.graphics.g2d.freetype.b.a(parameter1);
            generator.a(parameter1.a);
            FreeType.Face face = generator.c_3;
            FreeType.Size size = new FreeType.Size(FreeType.Face.getSize(face.b));
            FreeType.SizeMetrics metrics = new FreeType.SizeMetrics(FreeType.Size.getMetrics(size.b));
            data.c = parameter1.s;
            data.j = FreeType.a(FreeType.SizeMetrics.getAscender(metrics.b));
            data.k = FreeType.a(FreeType.SizeMetrics.getDescender(metrics.b));
            data.h = FreeType.a(FreeType.SizeMetrics.getHeight(metrics.b));
            float baseLine = data.j;
            if (generator.e && data.h == 0.0F) {
                for (int c = 32; c < FreeType.Face.getNumGlyphs(generator.c_3.b) + 32; c++) {
                    if (generator.a(c, flags)) {
                        int lineHeight = FreeType.a(FreeType.GlyphMetrics.getHeight(generator.c_3.a().a().b));
                        data.h = lineHeight > data.h ? lineHeight : data.h;
                    }
                }
            }

            data.h += (float) parameter1.o;
            if (!generator.a(32, flags) && !generator.a(108, flags)) {
                data.s = FreeType.Face.getMaxAdvanceWidth(generator.c_3.b);
            } else {
                data.s = FreeType.a(FreeType.GlyphMetrics.getHoriAdvance(generator.c_3.a().a().b));
            }

            for (char c : data.v) {
                if (generator.a(c, flags)) {
                    data.t = FreeType.a(FreeType.GlyphMetrics.getHeight(generator.c_3.a().a().b));
                    break;
                }
            }

            if (data.t == 0.0F) {
                throw new m("No x-height character found in font");
            }

            for (char c : data.w) {
                if (generator.a(c, flags)) {
                    data.i = FreeType.a(FreeType.GlyphMetrics.getHeight(generator.c_3.a().a().b));
                    break;
                }
            }

            if (!generator.e && data.i == 1.0F) {
                throw new m("No cap character found in font");
            }

            data.j -= data.i;
            data.l = -data.h;
            if (parameter1.s) {
                data.j = -data.j;
                data.l = -data.l;
            }

            v packer = parameter1.r;
            boolean disposePacker;
            if (packer == null) {
                int pageWidth;
                z packStrategy;

                if (incremental) {
                    pageWidth = com.badlogic.gdx.graphics.g2d.freetype.b.a;
                    packStrategy = new w();
                } else {
                    int maxGlyphHeight = (int) Math.ceil(data.h);
                    pageWidth = ac.b((int) Math.sqrt(maxGlyphHeight * maxGlyphHeight * len));
                    if (com.badlogic.gdx.graphics.g2d.freetype.b.a > 0) {
                        pageWidth = Math.min(pageWidth, com.badlogic.gdx.graphics.g2d.freetype.b.a);
                    }

                    packStrategy = new com.badlogic.gdx.graphics.g2d.ac();
                }

                packer = new v(pageWidth, pageWidth, o.RGBA8888, packStrategy);
                packer.a(parameter1.d);
                packer.h.a = 0.0F;
                if (parameter1.g > 0.0F) {
                    packer.a(parameter1.h);
                    packer.h.a = 0.0F;
                }
                disposePacker = true;
            } else {
                disposePacker = false;
            }

            if (incremental) {
                data.C = new com.badlogic.gdx.utils.a_2(len + 32);
            }

            FreeType.Stroker stroker = null;
            if (parameter1.g > 0.0F) {
                long strokerAddress = FreeType.Library.strokerNew(generator.b.b);
                if (strokerAddress == 0L) {
                    throw new m("Couldn't create FreeType stroker");
                }

                stroker = new FreeType.Stroker(strokerAddress);
                int borderWidth = (int) (parameter1.g * 64.0F);
                int lineCap = parameter1.i ? FreeType.ao : FreeType.ap;
                int lineJoin = parameter1.i ? FreeType.av : FreeType.ar;
                FreeType.Stroker.set(stroker.b, borderWidth, lineCap, lineJoin, 0);
            }

            f missingGlyph = generator.a('\u0000', data, parameter1, stroker, baseLine, packer);
            if (missingGlyph != null && missingGlyph.d != 0 && missingGlyph.e != 0) {
                data.a(0, missingGlyph);
                if (incremental) {
                    data.C.a(missingGlyph);
                }
            }

            int[] heights = new int[len];

            for (int index = 0; index < len; ++index) {
                heights[index] = generator.a(characters[index], flags) ? FreeType.a(FreeType.GlyphMetrics.getHeight(generator.c_3.a().a().b)) : 0;
            }

            // Glyphs are packed tallest first.
            int remaining = len;
            while (remaining > 0) {
                int tallest = 0;
                int maxHeight = heights[0];

                for (int index = 1; index < remaining; ++index) {
                    int height = heights[index];
                    if (height > maxHeight) {
                        maxHeight = height;
                        tallest = index;
                    }
                }

                char c = characters[tallest];
                f glyph = generator.a(c, data, parameter1, stroker, baseLine, packer);
                if (glyph != null) {
                    data.a(c, glyph);
                    if (incremental) {
                        data.C.a(glyph);
                    }
                }

                remaining--;
                heights[tallest] = heights[remaining];
                char temp = characters[tallest];
                characters[tallest] = characters[remaining];
                characters[remaining] = temp;
            }

            if (stroker != null && !incremental) {
                stroker.dispose();
            }

            if (incremental) {
                data.y = generator;
                data.z = parameter1;
                data.A = stroker;
                data.B = packer;
            }

            parameter1.q &= FreeType.Face.hasKerning(generator.c_3.b);
            if (parameter1.q) {
                for (int i = 0; i < len; i++) {
                    char first = characters[i];
                    f glyph = data.b(first);
                    if (glyph != null) {
                        int glyphIndex = generator.c_3.a(first);

                        for (int ii = i; ii < len; ++ii) {
                            char second = characters[ii];
                            f other = data.b(second);
                            if (other != null) {
                                int otherIndex = generator.c_3.a(second);
                                int kerning = generator.c_3.a(glyphIndex, otherIndex);
                                if (kerning != 0) {
                                    glyph.a(second, FreeType.a(kerning));
                                }

                                int reverseKerning = generator.c_3.a(otherIndex, glyphIndex);
                                if (reverseKerning != 0) {
                                    other.a(first, FreeType.a(reverseKerning));
                                }
                            }
                        }
                    }
                }
            }

            if (disposePacker) {
                data.x = new com.badlogic.gdx.utils.a_2();
                packer.a(data.x, parameter1.u, parameter1.v, parameter1.t_2);
            }

            f spaceGlyph = data.b(' ');
            if (spaceGlyph == null) {
                spaceGlyph = new f();
                spaceGlyph.l = (int) data.s + parameter1.n;
                spaceGlyph.a = 32;
                data.a(32, spaceGlyph);
            }

            if (spaceGlyph.d == 0) {
                spaceGlyph.d = (int) ((float) spaceGlyph.l + data.e);
            }

            if (data.x == null && parameter1.r != null) {
                data.x = new com.badlogic.gdx.utils.a_2();
                parameter1.r.a(data.x, parameter1.u, parameter1.v, parameter1.t_2);
            }

            final com.badlogic.gdx.graphics.g2d.BitmapFont font = new BitmapFont(data, data.x, true);
            font.setOwnsTexture(parameter1.r == null);

            String name = fontDescriptor.name;

            bundleDescriptor.fonts.a(name, font);
        }


        return bundleDescriptor;
    }

    @Override
    public final void b(String fileName, com.badlogic.gdx.b.a_2 file, com.badlogic.gdx.a.c parameter) {
    }

}
