package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Camera;

/**
 * A camera with the renderers run before and after drawing and the drawer itself.
 */
public final class RenderPipeline {
    public Camera batch;
    public Renderer preRenderer = new NoOpRenderer();
    public Drawer drawer = new NoOpDrawer();
    public Renderer postRenderer = new NoOpRenderer();

    /**
     * Only the post-renderer is finished here; preRenderer.finish is not called.
     */
    public final void finish() {
        postRenderer.finish();
    }
}
