/*
 * Deep-copies an object by writing it to JSON with one shared libGDX Json and reading it back as
 * the source's runtime class.
 */
package com.gardaro.physics2;

import com.badlogic.gdx.utils.Json;

public final class JsonCopier {

	static Json json = new Json();


	public static Object deepCopy(Object source) {
		String jsonString = json.prettyPrint(source);
		Object copy = json.fromJson(source.getClass(),jsonString);
		return copy;
	}
}
