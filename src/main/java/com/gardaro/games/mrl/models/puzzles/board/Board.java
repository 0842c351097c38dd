/*
 * Keeps a grid of placed puzzle pieces and decides whether a new PuzzleStep may go on it. tryPlace
 * checks the step's footprint against the grid bounds and the occupied cells. It then builds a
 * PlacedPiece whose Edges reach out from its left, right and bottom sides and tests those edges
 * against the grid. A committed placement also tests every earlier edge that reaches into the
 * covered cells, and PlacedPiece.markCells then writes the piece into cells and cellEdges. Both
 * grids are indexed [x][y], with x below LayoutConstants.gridCount and y below columns.
 */
package com.gardaro.games.mrl.models.puzzles.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.PuzzleStep;

import java.util.Iterator;

public final class Board {

    /*
     * The piece occupying each cell, indexed [x][y]
     */
    PlacedPiece[][] cells;

    /**
     * Extent of the grid in y; every inner array of cells and cellEdges has this length.
     */
    int columns;

    /*
     * The edges reaching into each cell, indexed [x][y]
     */
    Array cellEdges;

    /**
     * Number of pieces accepted so far; each new piece takes it as its index. clear does not reset
     * it.
     */
    int placedCount = 0;

    /**
     * Number of cells each Edge walks outward; copied into every new PlacedPiece.
     */
    public int spacing = 2;

    /**
     * Pieces ready for reuse; tryPlace creates one only when this is empty.
     */
    Array pool;

    /**
     * Builds a gridCount by columns grid of empty cells, and for each cell an empty list of the
     * edges that reach it.
     */
    public Board(int columns) {
        this.pool = new Array();
        this.columns = columns;
        this.cells = new PlacedPiece[LayoutConstants.gridCount][columns];

        for (int i = 0; i < LayoutConstants.gridCount; i++) {
            PlacedPiece[] itmp = new PlacedPiece[columns];
            for (int j = 0; j < itmp.length; j++) {
                itmp[j] = null;
            }
            cells[i] = itmp;
        }

        this.cellEdges = new Array();

        for (int i = 0; i < LayoutConstants.gridCount; i++) {
            Array itmp = new Array();

            for (int j = 0; j < columns; j++) {
                itmp.add(new Array());
            }

            this.cellEdges.add(itmp);
        }
    }

    /**
     * Empties every cell and every cell's edge list, but leaves placedCount and pool as they are.
     */
    public final void clear() {
        for (int i = 0; i < LayoutConstants.gridCount; i++) {
            for (int j = 0; j < this.columns; j++) {
                ((Array) ((Array) this.cellEdges.get(i)).get(j)).clear();
                this.cells[i][j] = null;
            }
        }

    }

    /**
     * tentative skips the test of earlier edges reaching into the covered cells, and skipEdges
     * skips the test of the new piece's own edges. searchMode makes both tests reject on any
     * blocked own edge or on any earlier edge reaching a covered cell.
     */
    public final boolean tryPlace(PuzzleStep placement, boolean tentative, boolean skipEdges, boolean searchMode) {
        boolean canPlace;

        // The footprint is blocks[0].length wide in x and blocks.length high in y. Example: with
        // gridCount 6, a piece 3 wide at column 4 needs x up to 6, and 4 + 3 > 6 rejects it.
        if (placement.column + placement.puzzle.blocks[0].length > this.cells.length || placement.row + placement.puzzle.blocks.length > this.columns) {
            return false;
        }

        canPlace = true;

        for (int spX = placement.column; spX < placement.column + placement.puzzle.blocks[0].length; spX++) {
            for (int spY = placement.row; spY < placement.row + placement.puzzle.blocks.length; spY++) {
                // Block row 0 is the top of the piece, so with two rows, spY = row reads
                // blocks[1]. NUL blocks never collide.
                BlockType spaceType = placement.puzzle.blocks[placement.puzzle.blocks.length - 1 - (spY - placement.row)][spX - placement.column];

                if (!spaceType.equals(BlockType.NUL) && this.cells[spX][spY] != null) {
                    canPlace = false;
                }
            }
        }

        if (!canPlace) {
            return false;
        }

        // Take a piece from the pool, creating one when the pool is empty
        if (this.pool.size == 0) {
            this.pool.add(new PlacedPiece());
        }
        PlacedPiece newPiece = (PlacedPiece) this.pool.pop();
        newPiece.edgesByKey.clear();
        // placedCount grows only on success, so a rejected attempt leaves its index for the next
        // try.
        newPiece.index = this.placedCount;
        newPiece.position = placement;
        // Wall strings open on "0". Name strings open on any character but "*", and their edges
        // are grouped by that character.
        if (placement.puzzle.blockNames == null) {
            newPiece.pattern = placement.puzzle.blockWalls;
            newPiece.hasWildcards = false;
        } else {
            newPiece.pattern = placement.puzzle.blockNames;
            newPiece.hasWildcards = true;
        }
        // width is the y extent and height the x extent. Edge takes them in that order, so it
        // bounds x by gridCount and y by columns.
        newPiece.width = this.columns;
        newPiece.height = LayoutConstants.gridCount;
        newPiece.spacing = this.spacing;
        String[][] connectivity = newPiece.pattern;
        String currentKey = "";
        int pieceTop = newPiece.position.row + connectivity.length - 1;

        int i;

        for (i = 0; i < connectivity.length; i++) {
            String[] patternRow = connectivity[i];
            String firstChar = patternRow[0];
            String aRights = patternRow[patternRow.length - 1];
            // The fourth character of a row's first cell is its left key. The second character of
            // its last cell is its right key. Example: "***1" gives "1" on the left.
            currentKey = firstChar.substring(3, 4);
            if (newPiece.isOpen(currentKey)) {
                newPiece.addEdge(currentKey, new Edge(newPiece, Direction.LEFT, placement.column, pieceTop - i, currentKey, newPiece.height, newPiece.width));
            }

            currentKey = aRights.substring(1, 2);
            if (newPiece.isOpen(currentKey)) {
                newPiece.addEdge(currentKey, new Edge(newPiece, Direction.RIGHT, placement.column + patternRow.length - 1, pieceTop - i, currentKey, newPiece.height, newPiece.width));
            }
        }

        // Down keys come from the third character of each cell in the bottom pattern row, which
        // lies at y = row.
        String[] bottomRow = connectivity[connectivity.length - 1];
        int bottomY = newPiece.position.row;

        for (i = 0; i < bottomRow.length; i++) {
            String cellPattern = bottomRow[i];
            currentKey = cellPattern.substring(2, 3);
            if (newPiece.isOpen(currentKey)) {
                newPiece.addEdge(currentKey, new Edge(newPiece, Direction.DOWN, placement.column + i, bottomY, currentKey, newPiece.height, newPiece.width));
            }
        }

        boolean valid = true;

        if (!skipEdges) {
            PlacedPiece[][] occupiedCells = this.cells;

            // Every edge group needs at least one edge whose cells are all free
            checkEdges:
            {
                // A piece with no open edges passes. An edge whose every step fell outside the
                // grid has no points, so it counts as free.
                if (newPiece.edgesByKey.size != 0) {
                    Iterator groupIterator = newPiece.edgesByKey.values().iterator();

                    while (groupIterator.hasNext()) {
                        Array edges = (Array) groupIterator.next();
                        int freeEdges = 0;

                        Iterator edgeIterator = edges.iterator();

                        while (edgeIterator.hasNext()) {
                            Edge edge = (Edge) edgeIterator.next();
                            Iterator pointIterator = edge.points.iterator();
                            boolean free = true;

                            while (pointIterator.hasNext()) {
                                Vector2 entryPoint = (Vector2) pointIterator.next();
                                if (occupiedCells[((int) entryPoint.x)][((int) entryPoint.y)] != null) {
                                    free = false;
                                    break;
                                }
                            }

                            if (free) {
                                ++freeEdges;
                            } else if (searchMode) {
                                valid = false;
                                break checkEdges;
                            }
                        }

                        if (freeEdges == 0) {
                            valid = false;
                            break checkEdges;
                        }
                    }
                }

                // Reached only when no break fired; a break out of checkEdges skips this line and
                // leaves valid false.
                valid = true;
            }

            if (!valid) {
                return false;
            }
        }

        if (tentative) {
            newPiece.markCells(this.cellEdges, this.cells);
            ++this.placedCount;
            return true;
        } else {
            Array boardEdges = this.cellEdges;
            BlockType[][] blocks = newPiece.position.puzzle.blocks;
            int blocksTop = newPiece.position.row + blocks.length - 1;
            valid = true;
            Array stampedEdges = new Array();
            IntArray previousSteps = new IntArray();

            // Edges reaching into the covered cells must keep another open edge with the same key
            checkCells:
            for (int rowIndex = 0; rowIndex < blocks.length; rowIndex++) {
                BlockType[] blockRow = blocks[rowIndex];

                for (int colIndex = 0; colIndex < blockRow.length; colIndex++) {
                    if (!blockRow[colIndex].equals(BlockType.NUL)) {
                        Iterator edgeIterator = ((Array) ((Array) boardEdges.get(placement.column + colIndex)).get(blocksTop - rowIndex)).iterator();

                        while (edgeIterator.hasNext()) {
                            Edge edge = (Edge) edgeIterator.next();
                            if (searchMode) {
                                valid = false;
                                break checkCells;
                            }

                            int openEdges = 0;

                            // Siblings are the other edges of the owning piece with the same key.
                            // A sibling counts as open when nothing occupies it and this placement
                            // has not already stamped it.
                            Iterator siblingIterator = ((Array) edge.piece.edgesByKey.get(edge.key)).iterator();

                            while (siblingIterator.hasNext()) {
                                Edge sibling = (Edge) siblingIterator.next();
                                if (sibling != edge && !sibling.occupied && sibling.step != newPiece.index) {
                                    ++openEdges;
                                }
                            }

                            if (openEdges > 0) {
                                stampedEdges.add(edge);
                                previousSteps.add(edge.step);
                                // The stamp stops a later covered edge of the same group from
                                // counting this one. Example: if A and B are a group's only edges
                                // and both are covered, A counts B and is stamped, then B finds
                                // only the stamped A and the placement fails.
                                edge.step = newPiece.index;
                            } else {
                                valid = false;
                                break checkCells;
                            }
                        }
                    }
                }
            }

            if (valid) {
                newPiece.markCells(this.cellEdges, this.cells);
                ++this.placedCount;
                return true;
            } else {
                // Undoes the stamps in reverse order, so each edge gets back its previous step;
                // after a success the stamps stay.
                for (int k = stampedEdges.size - 1; k >= 0; k--) {
                    ((Edge) stampedEdges.get(k)).step = previousSteps.get(k);
                }
                return false;
            }
        }
    }
}
