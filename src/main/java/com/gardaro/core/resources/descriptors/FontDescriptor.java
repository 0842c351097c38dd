package com.gardaro.core.resources.descriptors;

/**
 * One font to generate from a bundle's font file: the name it is stored under and its size in
 * pixels.
 */
public class FontDescriptor {

    public String name;
    public int size;

    public FontDescriptor(String name) {
        this.name = name;
    }
}
