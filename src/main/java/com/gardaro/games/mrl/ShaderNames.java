/*
 * Shader keys and GLSL file paths: the default shader has both vertex and fragment files, while
 * the linear-light shader lists only a fragment path.
 */
package com.gardaro.games.mrl;

public final class ShaderNames {
	public static String defaultShader = "DEFAULT";
	public static String defaultVertexPath = "data/shaders/default_vertex.glsl";
	public static String defaultFragmentPath = "data/shaders/default_fragment.glsl";
	public static String linearLightShader = "LINEARLIGHT";
	public static String linearLightFragmentPath = "data/shaders/linear_light_fragment.glsl";
}
