package com.gardaro.engine.prefab;

import com.gardaro.b.prefab.ImageDefinition;

/**
 * A particle effect drawn at the body; the resource is a PARTICLE descriptor.
 */
public class ParticleDefinition extends ImageDefinition {
	/** Restarts the effect each time it finishes. */
	public boolean looping;
	public boolean autoStart;
	public boolean autoFree;
	/** Entity property holding the Color the particles are tinted with. */
	public String colourProperty;
}
