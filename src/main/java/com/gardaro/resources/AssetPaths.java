/*
 * Holds the file extensions and directory paths for game data, each directory built by joining
 * onto a parent, so levelsDir is "data/game/levels" and an object named "crate" sits at objectsDir
 * + "/crate" + objectExt.
 */
package com.gardaro.resources;

public final class AssetPaths {

    public static String objectExt = ".jjo";
    public static String levelExt = ".jjl";
    public static String sceneExt = ".jjs";
    public static String particleExt = ".p";
    public static String dataDir = "data";
    /**
     * Derived paths are computed once, in declaration order, when the class initialises, so
     * reassigning dataDir or another parent later does not change them.
     */
    public static String audioDir = dataDir + "/audio";
    public static String musicDir = audioDir + "/music";
    public static String effectsAudioDir = audioDir + "/effects";
    public static String gameDir = dataDir + "/game";
    public static String levelsDir = gameDir + "/levels";
    public static String objectsDir = gameDir + "/objects";
    public static String scenesDir = gameDir + "/scenes";
    public static String textureDir = dataDir + "/texture";
    public static String bgTextureDir = textureDir + "/bg";
    public static String entityTextureDir = textureDir + "/entity";
    public static String uiTextureDir = textureDir + "/ui";
    public static String storyTextureDir = textureDir + "/story";
    public static String effectsTextureDir = textureDir + "/effects";

}
