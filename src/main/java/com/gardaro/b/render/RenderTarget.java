/*
 * Marker for anything a RenderPass renders; ClearingRenderGraph casts it to AgentGroup.
 */
package com.gardaro.b.render;

public interface RenderTarget {
}
