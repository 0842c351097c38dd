/*
 * ChainLight subclass that passes its arguments unchanged and in order to ChainLight, so
 * fixedIterations is the ray count and levelVector the chain vertices.
 */
package com.gardaro.shapes;

import box2dLight.ChainLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;

public final class ColoredPolygon extends ChainLight {
    public ColoredPolygon(RayHandler shape, int fixedIterations, Color color, float canvasWidth, int canvasWidthPixels, float[] levelVector) {
        super(shape, fixedIterations, color, canvasWidth, canvasWidthPixels, levelVector);
    }
}
