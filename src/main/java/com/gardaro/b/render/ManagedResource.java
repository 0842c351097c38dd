/*
 * Marker for Disposable types such as SceneRunner, adding no methods.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.utils.Disposable;

public interface ManagedResource extends Disposable {
}
