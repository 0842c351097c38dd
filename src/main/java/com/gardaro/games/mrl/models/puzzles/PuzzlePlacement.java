package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * One saved group: puzzle, left column, world-unit vertical offset, and the removed parts of each
 * block.
 */
public final class PuzzlePlacement implements Json.Serializable {

    static PlacementComparator ORDER = new PlacementComparator();
    Puzzle puzzle;
    int column;
    float rowOffset;
    public ObjectMap blockStates;
    boolean anchored = false;

    /**
     * Written as a save names it: the puzzle under model with its blocks as blockMap, walls as
     * wallMap and critical-path names as critPathMap, rowOffset as yPosition and the removed
     * parts of each block as destroyedParts.
     */
    @Override
    public void write(Json json) {
        json.writeObjectStart("model");
        json.writeValue("blockMap", puzzle.blocks);
        json.writeValue("wallMap", puzzle.blockWalls);
        json.writeValue("critPathMap", puzzle.blockNames);
        json.writeObjectEnd();
        json.writeValue("column", column);
        json.writeValue("yPosition", rowOffset);
        json.writeValue("destroyedParts", blockStates);
        json.writeValue("anchored", anchored);
    }

    /**
     * A placement saved without anchored (the embedded saves) is not anchored.
     */
    @Override
    public void read(Json json, JsonValue jsonData) {
        JsonValue model = jsonData.get("model");
        puzzle = new Puzzle();
        puzzle.blocks = json.readValue(BlockType[][].class, model.get("blockMap"));
        puzzle.blockWalls = json.readValue(String[][].class, model.get("wallMap"));
        puzzle.blockNames = json.readValue(String[][].class, model.get("critPathMap"));
        column = jsonData.getInt("column");
        rowOffset = jsonData.getFloat("yPosition");
        blockStates = json.readValue(ObjectMap.class, jsonData.get("destroyedParts"));
        anchored = jsonData.getBoolean("anchored", false);
    }
}
