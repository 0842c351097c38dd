/*
 * Loads an animated GIF as a sprite sheet in two steps that must run in order on the same
 * instance: loadAsync decodes every image onto a composed logical screen, snapshots each result
 * and packs the snapshots into one RGBA8888 pixmap grid, then loadSync turns that pixmap into a
 * texture and cuts one region per frame. The sheet and the frame fields carry the results from the
 * first step to the second. Decoding handles global and local color tables, transparency, disposal
 * methods 2 and 3, interlacing and variable-length LZW.
 */
package com.gardaro.core.resources.loaders;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.gardaro.fontdata.TextureBundle;

import java.nio.ByteBuffer;

/**
 * Loads an animated GIF as a {@link TextureBundle}. The frames, each the full logical screen of
 * the GIF, are laid out row by row on one sheet texture, and the regions are the frames in file
 * order. Frame delays are not kept.
 */
public final class TextureBundleLoader extends AsynchronousAssetLoader {

    /**
     * Sheet decoded by loadAsync and turned into a texture by loadSync.
     */
    Pixmap sheet;
    /**
     * Set by decode and loadAsync, then read by loadSync to cut the regions; the frame size is the
     * GIF's logical screen size, not the size of any single image.
     */
    int frameCount;
    int frameWidth;
    int frameHeight;
    int columns;

    public TextureBundleLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public final Array getDependencies(String fileName, FileHandle file, AssetLoaderParameters parameter) {
        // A GIF needs no other asset, so there are no dependencies.
        return new Array();
    }

    @Override
    public final void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameter) {
        Array frames = decode(file.readBytes(), fileName);
        frameCount = frames.size;
        // The grid is close to square: 5 frames give ceil(sqrt 5) = 3 columns and (5 + 2) / 3 = 2
        // rows, a sheet 3 frames wide and 2 high with one empty cell.
        columns = (int) Math.ceil(Math.sqrt(frameCount));
        int rows = (frameCount + columns - 1) / columns;
        int sheetWidth = columns * frameWidth;
        sheet = new Pixmap(sheetWidth, rows * frameHeight, Pixmap.Format.RGBA8888);
        ByteBuffer pixels = sheet.getPixels();
        for (int i = 0; i < frameCount; i++) {
            int[] frame = (int[]) frames.get(i);
            int left = (i % columns) * frameWidth;
            int top = (i / columns) * frameHeight;
            for (int y = 0; y < frameHeight; y++) {
                // Byte index of the first pixel of this frame row on the sheet, at 4 bytes per
                // pixel; the absolute put calls leave the buffer position unchanged.
                int offset = ((top + y) * sheetWidth + left) * 4;
                for (int x = 0; x < frameWidth; x++) {
                    int color = frame[y * frameWidth + x];
                    // The color ints keep red in the top byte and alpha in the low byte, so
                    // writing from the highest byte down gives the R, G, B, A byte order of
                    // RGBA8888.
                    pixels.put(offset++, (byte) (color >>> 24));
                    pixels.put(offset++, (byte) (color >>> 16));
                    pixels.put(offset++, (byte) (color >>> 8));
                    pixels.put(offset++, (byte) color);
                }
            }
        }
    }

    @Override
    public final Object loadSync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameter) {
        // The texture gets its own copy of the pixels, so the sheet is released right away.
        Texture texture = new Texture(sheet);
        sheet.dispose();
        sheet = null;
        // Regions follow the same grid loadAsync used: with 3 columns, frame 4 sits at column 1,
        // row 1.
        Array regions = new Array(frameCount);
        for (int i = 0; i < frameCount; i++) {
            regions.add(new TextureRegion(texture, (i % columns) * frameWidth, (i / columns) * frameHeight,
                    frameWidth, frameHeight));
        }
        return new TextureBundle(texture, regions);
    }

    /**
     * Decodes every image of the GIF onto the logical screen, honouring transparency and the
     * disposal methods, and returns one RGBA8888 copy of the screen per image.
     */
    private Array decode(byte[] data, String fileName) {
        // 13 bytes is the 6-byte signature and version plus the 7-byte logical screen descriptor;
        // only the "GIF" part is checked.
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new GdxRuntimeException("Not a GIF file: " + fileName);
        }
        frameWidth = readShort(data, 6);
        frameHeight = readShort(data, 8);
        int flags = data[10] & 0xff;
        int pos = 13;
        int[] globalColors = null;
        if ((flags & 0x80) != 0) {
            // The low 3 bits give the table size as a power of two: a value of 7 gives 2 << 7 =
            // 256 entries of 3 bytes each.
            int count = 2 << (flags & 7);
            globalColors = readColors(data, pos, count);
            pos += 3 * count;
        }

        int[] screen = new int[frameWidth * frameHeight];
        Array frames = new Array();
        // Set by a graphic control extension, for the next image only.
        int disposal = 0;
        int transparent = -1;
        // Walks the top-level blocks: 0x3B ends the file, 0x21 starts an extension and 0x2C an
        // image descriptor.
        while (pos < data.length) {
            int block = data[pos++] & 0xff;
            if (block == 0x3B) {
                break;
            } else if (block == 0x21) {
                int label = data[pos++] & 0xff;
                // In a graphic control extension the first byte is the block size, bits 2 to 4 of
                // the packed byte are the disposal method, bit 0 flags a transparent index, and
                // that index follows the 2-byte delay.
                if (label == 0xF9 && (data[pos] & 0xff) >= 4) {
                    int packed = data[pos + 1] & 0xff;
                    disposal = (packed >> 2) & 7;
                    transparent = (packed & 1) != 0 ? data[pos + 4] & 0xff : -1;
                }
                // Every extension, including one just read, is stepped over by its sub-blocks.
                pos = skipSubBlocks(data, pos);
            } else if (block == 0x2C) {
                int left = readShort(data, pos);
                int top = readShort(data, pos + 2);
                int width = readShort(data, pos + 4);
                int height = readShort(data, pos + 6);
                // Bit 0x80 marks a local color table, which replaces the global one for this image
                // only; bit 0x40 marks interlaced rows.
                int packed = data[pos + 8] & 0xff;
                pos += 9;
                int[] colors = globalColors;
                if ((packed & 0x80) != 0) {
                    int count = 2 << (packed & 7);
                    colors = readColors(data, pos, count);
                    pos += 3 * count;
                }
                if (colors == null) {
                    throw new GdxRuntimeException("GIF image without a color table: " + fileName);
                }
                int minCodeSize = data[pos++] & 0xff;
                // The code size starts at minCodeSize + 1, so this cap keeps codes within the 12
                // bits of the 4096-entry table.
                if (minCodeSize > 11) {
                    throw new GdxRuntimeException("Bad GIF LZW code size " + minCodeSize + " in " + fileName);
                }
                int end = skipSubBlocks(data, pos);
                byte[] indices = decompress(joinSubBlocks(data, pos, end), minCodeSize, width * height);
                pos = end;

                // Disposal 3 restores the screen as it was before this image is drawn, so it is
                // copied first.
                int[] previous = disposal == 3 ? screen.clone() : null;
                int[] rows = rowOrder(height, (packed & 0x40) != 0);
                for (int i = 0; i < height; i++) {
                    int y = top + rows[i];
                    // Parts of an image that reach past the logical screen are clipped.
                    if (y >= frameHeight) {
                        continue;
                    }
                    for (int x = 0; x < width && left + x < frameWidth; x++) {
                        int index = indices[i * width + x] & 0xff;
                        // A transparent pixel leaves what is already on the screen, and an index
                        // beyond the table is skipped.
                        if (index != transparent && index < colors.length) {
                            screen[y * frameWidth + left + x] = colors[index];
                        }
                    }
                }
                // Each frame is its own copy, so later drawing and disposal do not change it.
                frames.add(screen.clone());

                if (disposal == 2) {
                    // Back to background, which is taken as fully transparent.
                    for (int y = top; y < top + height && y < frameHeight; y++) {
                        for (int x = left; x < left + width && x < frameWidth; x++) {
                            screen[y * frameWidth + x] = 0;
                        }
                    }
                } else if (disposal == 3) {
                    screen = previous;
                }
                // Graphic control values apply to one image only.
                disposal = 0;
                transparent = -1;
            } else {
                throw new GdxRuntimeException("Unknown GIF block " + block + " in " + fileName);
            }
        }
        if (frames.size == 0) {
            throw new GdxRuntimeException("GIF has no images: " + fileName);
        }
        return frames;
    }

    private static int readShort(byte[] data, int pos) {
        // GIF stores 16-bit values little-endian.
        return (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
    }

    /**
     * Reads a color table as opaque RGBA8888 colors.
     */
    private static int[] readColors(byte[] data, int pos, int count) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++, pos += 3) {
            // Table colors are fully opaque; transparency comes only from the transparent index.
            colors[i] = (data[pos] & 0xff) << 24 | (data[pos + 1] & 0xff) << 16 | (data[pos + 2] & 0xff) << 8 | 0xff;
        }
        return colors;
    }

    /**
     * Returns the position after the sub-blocks starting at pos and their terminator.
     */
    private static int skipSubBlocks(byte[] data, int pos) {
        while (pos < data.length) {
            int size = data[pos++] & 0xff;
            if (size == 0) {
                break;
            }
            pos += size;
        }
        // Clamped so a truncated file still yields a valid end position.
        return Math.min(pos, data.length);
    }

    /**
     * Concatenates the contents of the sub-blocks between pos and end.
     */
    private static byte[] joinSubBlocks(byte[] data, int pos, int end) {
        byte[] joined = new byte[end - pos];
        int length = 0;
        while (pos < end) {
            // A sub-block size that runs past end is cut down, so truncated data is copied only as
            // far as it goes.
            int size = Math.min(data[pos++] & 0xff, end - pos);
            System.arraycopy(data, pos, joined, length, size);
            length += size;
            pos += size;
        }
        // Sized to the data only, without the size bytes that were counted in end - pos.
        byte[] result = new byte[length];
        System.arraycopy(joined, 0, result, 0, length);
        return result;
    }

    /**
     * Maps the n-th stored row to its row in the image; interlaced images store every 8th row from
     * 0, every 8th from 4, every 4th from 2, then every 2nd from 1.
     */
    private static int[] rowOrder(int height, boolean interlaced) {
        int[] rows = new int[height];
        if (!interlaced) {
            for (int i = 0; i < height; i++) {
                rows[i] = i;
            }
            return rows;
        }
        // For a height of 10 the stored rows map to 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
        int[] starts = {0, 4, 2, 1};
        int[] steps = {8, 8, 4, 2};
        int n = 0;
        for (int pass = 0; pass < 4; pass++) {
            for (int y = starts[pass]; y < height; y += steps[pass]) {
                rows[n++] = y;
            }
        }
        return rows;
    }

    /**
     * GIF variable-length LZW decoding into color indices. Pixels missing from a short stream stay
     * index 0.
     */
    private static byte[] decompress(byte[] in, int minCodeSize, int pixelCount) {
        byte[] pixels = new byte[pixelCount];
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        // A string can be up to 4096 entries long, plus one extra byte pushed when a code is not
        // yet in the table.
        byte[] stack = new byte[4097];
        int clear = 1 << minCodeSize;
        // Codes below clear stand for themselves; clear and clear + 1 are the clear and end codes.
        for (int code = 0; code < clear && code < 4096; code++) {
            suffix[code] = (byte) code;
        }
        int codeSize = minCodeSize + 1;
        int next = clear + 2;
        int old = -1;
        int first = 0;
        int top = 0;
        int datum = 0;
        int bits = 0;
        int pos = 0;
        int out = 0;
        // Each pass emits one pixel from the stack, and refills the stack from the next code only
        // when it is empty.
        while (out < pixelCount) {
            if (top == 0) {
                // Codes are packed least significant bit first, so new bytes go above the bits
                // already held.
                if (bits < codeSize) {
                    if (pos >= in.length) {
                        break;
                    }
                    datum |= (in[pos++] & 0xff) << bits;
                    bits += 8;
                    continue;
                }
                int code = datum & ((1 << codeSize) - 1);
                datum >>>= codeSize;
                bits -= codeSize;
                if (code == clear) {
                    codeSize = minCodeSize + 1;
                    next = clear + 2;
                    old = -1;
                    continue;
                }
                // The end code stops decoding, as does a code beyond the next free entry, which
                // the stream cannot yet define.
                if (code == clear + 1 || code > next) {
                    break;
                }
                // The first code after a clear must be a root, which is output as is and adds no
                // entry.
                if (old == -1) {
                    if (code > clear) {
                        break;
                    }
                    stack[top++] = suffix[code];
                    old = code;
                    first = code;
                    continue;
                }
                int current = code;
                // A code equal to next is not yet defined; its string is the previous string
                // followed by that string's first byte.
                if (code == next) {
                    stack[top++] = (byte) first;
                    code = old;
                }
                // Follows the prefix chain back to a root, pushing suffixes, so the stack pops the
                // string in order.
                while (code > clear) {
                    stack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                stack[top++] = (byte) first;
                // Once 4096 entries exist, no more are added and the code size stays at 12 until a
                // clear.
                if (next < 4096) {
                    prefix[next] = (short) old;
                    suffix[next] = (byte) first;
                    next++;
                    // The code size grows when the table fills the current width: with minCodeSize
                    // 2 codes start at 3 bits, and adding entry 7 makes next 8, so codes become 4
                    // bits.
                    if (next == 1 << codeSize && codeSize < 12) {
                        codeSize++;
                    }
                }
                old = current;
            }
            pixels[out++] = stack[--top];
        }
        return pixels;
    }
}
