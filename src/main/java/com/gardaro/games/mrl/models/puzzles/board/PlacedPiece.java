/*
 * Holds one placed piece: its step, the wall or name pattern its edges came from, and its Edges
 * grouped by key. Board.tryPlace fills the fields and edges, then calls markCells to write the
 * piece into the board's cells and cellEdges grids.
 */
package com.gardaro.games.mrl.models.puzzles.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.PuzzleStep;

import java.util.Iterator;

public final class PlacedPiece {
    /**
     * Maps a key to the Array of Edges opened with it; Board counts free edges group by group.
     */
    ObjectMap edgesByKey;
    boolean hasWildcards;
    int height;
    /**
     * Placement index, compared with Edge.step while a placement is checked.
     */
    int index;
    String[][] pattern;
    PuzzleStep position;
    public int spacing;
    /**
     * Grid extent in y, as height is the extent in x.
     */
    int width;

    /**
     * Places the current piece on the cell space and registers its edges with the cells they reach
     */
    public final void markCells(Array cellEdges, PlacedPiece[][] cells) {
        BlockType[][] pieceBlocks = position.puzzle.blocks;

        int pieceTop = position.row + pieceBlocks.length - 1;

        for (int i = 0; i < pieceBlocks.length; i++) {
            BlockType[] blockRow = pieceBlocks[i];

            for (int j = 0; j < blockRow.length; j++) {
                if (!blockRow[j].equals(BlockType.NUL)) {
                    // Block row 0 goes to pieceTop, the same mapping tryPlace uses. Covering a
                    // cell marks every edge already reaching it as occupied.
                    cells[position.column + j][pieceTop - i] = this;
                    Array targetEdges = (Array) ((Array) cellEdges.get(position.column + j)).get(pieceTop - i);
                    Iterator edgeIterator = targetEdges.iterator();

                    while (edgeIterator.hasNext()) {
                        Edge edge = (Edge) edgeIterator.next();
                        edge.occupied = true;
                    }
                }
            }
        }

        // Each of the piece's own edges is then registered at every cell it reaches. It is marked
        // occupied at once if that cell already holds a piece.
        Iterator groupIterator = edgesByKey.values().iterator();

        while (groupIterator.hasNext()) {
            Array array = (Array) groupIterator.next();
            Iterator edgeIterator = array.iterator();

            while (edgeIterator.hasNext()) {
                Edge edge = (Edge) edgeIterator.next();
                Iterator pointIterator = edge.points.iterator();

                while (pointIterator.hasNext()) {
                    Vector2 point = (Vector2) pointIterator.next();
                    Array targetArray = (Array) ((Array) cellEdges.get((int) point.x)).get((int) point.y);
                    targetArray.add(edge);

                    if (cells[((int) point.x)][((int) point.y)] != null) {
                        edge.occupied = true;
                    }
                }
            }
        }

    }

    /**
     * Adds an {@link Edge} to the piece under the given key
     */
    final void addEdge(String key, Edge edge) {
        // A key's list is created the first time that key is seen.
        if (!edgesByKey.containsKey(key)) {
            Array edges = new Array();
            edgesByKey.put(key, edges);
        }

        ((Array) edgesByKey.get(key)).add(edge);
    }

    /**
     * Returns whether a block's wall key represents an opening
     */
    final boolean isOpen(String key) {
        // Example: in wall mode "0" is open and "1" is not; in name mode "1" or "2" is open and
        // "*" is not.
        return this.hasWildcards ? !key.equals("*") : key.equals("0");
    }

    public PlacedPiece() {
        edgesByKey = new ObjectMap();
    }

}
