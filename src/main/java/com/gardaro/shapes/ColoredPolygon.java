package com.gardaro.shapes;

import a.b;
import a.h;

import com.badlogic.gdx.graphics.Color;

/**
 * Passes every argument unchanged to the superclass constructor and adds no state of its own.
 */
public final class ColoredPolygon extends b {
    public ColoredPolygon(h shape, int fixedIterations, Color color, float canvasWidth, int canvasWidthPixels, float[] levelVector) {
        super(shape, fixedIterations, color, canvasWidth, canvasWidthPixels, levelVector);
    }
}
