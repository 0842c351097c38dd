/*
 * Compiles a vertex and fragment shader pair, read as strings from internal files, into a
 * ShaderProgram and stores it in a public map under a name the caller chooses. Both sources are
 * read before compiling. A later load with the same name replaces the map entry.
 */
package com.gardaro.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.gardaro.b.render.RenderException;

import java.util.HashMap;
import java.util.Map;

public final class ShaderCache {

    public Map shaders = new HashMap();

    public final void loadShader(String path, String fragmentPath, String name) throws RenderException {
        // Both paths are resolved through Gdx.files.internal.
        String vertexSource = Gdx.files.internal(path).readString();
        String fragmentSource = Gdx.files.internal(fragmentPath).readString();
        ShaderProgram program = new ShaderProgram(vertexSource, fragmentSource);
        // On this failure the program is not cached, and the exception carries program.getLog().
        if (!program.isCompiled()) {
            String log = program.getLog();
            program.dispose();
            throw new RenderException(log);
        }
        this.shaders.put(name, program);
    }

}
