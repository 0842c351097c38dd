package com.gardaro.engine.prefab;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.b.prefab.ImageDefinition;

import java.util.List;

/**
 * A choice between images: the entity property named by propertyName holds the name of the variant that is
 * drawn. The variants share this definition's size, offset, rotation and layer.
 */
public class PuzzleSpriteDefinition extends ImageDefinition {
	public String propertyName;
	/** Variant name to ImageDefinition. */
	public ObjectMap variants = new ObjectMap();

	public PuzzleSpriteDefinition(String propertyName) {
		this.propertyName = propertyName;
	}

	public void addVariant(String name, ImageDefinition variant) {
		variants.put(name, variant);
	}

	@Override
	public List getResources() {
		List resources = super.getResources();
		for (ImageDefinition variant : (Iterable<ImageDefinition>) variants.values()) {
			resources.addAll(variant.getResources());
		}
		return resources;
	}
}
