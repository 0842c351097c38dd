/*
 * Render graph used as a paintable that draws the current render configuration on each paint call
 * without clearing the screen first, named from a public static field.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.gardaro.core.RenderManager;
import com.gardaro.b.k.colour.Paintable;
import com.gardaro.b.render.ClearingRenderGraph;

public final class RenderGraphScreen extends ClearingRenderGraph implements Paintable {

    public static String renderGraphName2 = "ls_render_graph";

    public RenderGraphScreen(OrthographicCamera camera) {
        super(camera);
        // The static field is read at construction, so reassigning it only renames graphs built
        // afterwards.
        renderGraphName = renderGraphName2;
        clearScreen = false;
    }

    @Override public void paint() {
        // Draws the level's scene (RenderManager.getConfig) through this render graph on each paint call.
        render(RenderManager.getConfig());
    }
}
