package com.gardaro.b.prefab;

import com.gardaro.b.render.LoadSpec;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;

import java.util.List;

/**
 * An image that is either animated, with its frames cut from the resource by load, or drawn through the shader
 * named by shader.
 */
public class SpriteDefinition extends ImageDefinition {
	/** When set, the resource is split into animation frames; a TEXTURE resource needs a TiledLoadSpec. */
	public LoadSpec load;
	public boolean looping;
	/** Name of a shader in the render manager's shader cache. */
	public String shader;

	/**
	 * Adds the animation's sounds, so they are loaded with the texture.
	 */
	@Override
	public List getResources() {
		List resources = super.getResources();
		if (load != null) {
			for (String soundName : (List<String>) load.soundNames) {
				resources.add(new ResourceDescriptor(ResourceType.SOUND, soundName));
			}
		}
		return resources;
	}
}
