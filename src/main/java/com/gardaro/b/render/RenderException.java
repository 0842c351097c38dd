/*
 * Checked exception that carries only a message.
 */
package com.gardaro.b.render;

public final class RenderException extends Exception {
	public RenderException(String message) {
		super(message);
	}
}
