package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.gardaro.games.mrl.models.GameMode;

/**
 * Saved board layout. Each entry of puzzleRows is read as a row of PuzzlePlacement, and clearance
 * is in world units.
 */
public class PuzzleData implements Json.Serializable {
    public float clearance;
    public Array puzzleRows;
    public int startRow;
    public int startColumn;
    public int startDepth;
    public boolean repeating;
    public int bossIndex;
    public int scale;
    public Object savedState;
    public GameMode config;
    Array spareRows;

    public PuzzleData() {
        this.puzzleRows = new Array();
        this.spareRows = new Array();
        this.scale = 1;
    }

    /**
     * The class names a save gives a placement and the second spawner's state (BuildConfig's
     * embedded saves carry them); both are read and written under them.
     */
    static String savedPuzzleTag = "com.gardaro.games.mrl.models.puzzles.SavedPuzzle";
    static String randomCookieTag = "com.gardaro.games.mrl.models.puzzles.SpawnerRandom$RandomCookie";

    static void addSaveNames(Json json) {
        json.addClassTag(savedPuzzleTag, PuzzlePlacement.class);
        json.addClassTag(randomCookieTag, SecondSpawnerState.class);
        json.setSerializer(SecondSpawnerState.class, new SecondSpawnerCookie());
    }

    /**
     * Written under the save's own keys: cycle is the cycle count, transition the transitions to
     * replay, score, lives, ultimateActive, chapter, clearenceOffset (world units), the rows of
     * placements as puzzleMasterClusters and the current spawner's state as spawnerCookie.
     */
    @Override
    public void write(Json json) {
        addSaveNames(json);
        json.writeValue("cycle", startColumn);
        json.writeValue("transition", startRow);
        json.writeValue("score", startDepth);
        json.writeValue("lives", scale);
        json.writeValue("spawnerCookie", savedState, null);
        json.writeValue("ultimateActive", repeating);
        json.writeValue("gameMode", config);
        json.writeValue("chapter", bossIndex);
        json.writeValue("clearenceOffset", clearance);
        json.writeValue("puzzleMasterClusters", puzzleRows);
        json.writeValue("spareRows", spareRows, Array.class, Vector2.class);
    }

    /**
     * A save without spareRows (the embedded ones) has no falling anvils.
     */
    @Override
    public void read(Json json, JsonValue jsonData) {
        addSaveNames(json);
        startColumn = jsonData.getInt("cycle");
        startRow = jsonData.getInt("transition");
        startDepth = jsonData.getInt("score");
        scale = jsonData.getInt("lives");
        savedState = json.readValue("spawnerCookie", null, jsonData);
        repeating = jsonData.getBoolean("ultimateActive");
        config = json.readValue("gameMode", GameMode.class, jsonData);
        bossIndex = jsonData.getInt("chapter");
        clearance = jsonData.getFloat("clearenceOffset");
        puzzleRows = json.readValue("puzzleMasterClusters", Array.class, jsonData);
        if (jsonData.has("spareRows")) {
            spareRows = json.readValue("spareRows", Array.class, Vector2.class, jsonData);
        }
    }

    /**
     * The second spawner's state as a save names it: its finished flag is sessionSpawned.
     */
    static final class SecondSpawnerCookie implements Json.Serializer<SecondSpawnerState> {

        @Override
        public void write(Json json, SecondSpawnerState state, Class knownType) {
            json.writeObjectStart(SecondSpawnerState.class, knownType);
            json.writeValue("sessionSpawned", state.finished);
            json.writeObjectEnd();
        }

        @Override
        public SecondSpawnerState read(Json json, JsonValue jsonData, Class type) {
            return new SecondSpawnerState(jsonData.getBoolean("sessionSpawned"));
        }
    }
}
