/*
 * Orders renderables by layer, lowest first: layers 2 and 5 give -3, which puts layer 2 ahead; the
 * held bucket is not consulted.
 */
package com.gardaro.b.render;

import java.util.Comparator;

public final class DepthComparator implements Comparator {
	final RenderBucket bucket;

	public DepthComparator(RenderBucket bucket) {
		this.bucket = bucket;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		Renderable s1, s2;
		s1 = (Renderable) o1;
		s2 = (Renderable) o2;
		return (s1.getLayer() - s2.getLayer());
	}
}
