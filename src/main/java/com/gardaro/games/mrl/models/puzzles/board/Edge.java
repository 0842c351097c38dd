/*
 * Records the grid cells that an open side of a placed piece reaches. From its start cell it steps
 * spacing times in one direction. Each cell inside the grid is kept as a point, and a step outside
 * only flags the edge.
 */
package com.gardaro.games.mrl.models.puzzles.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class Edge {
    Array points;
    /**
     * Index of the last piece whose placement stamped this edge in Board.tryPlace; 0 until then.
     */
    int step;
    /**
     * Set by markCells once any cell this edge reaches holds a piece.
     */
    boolean occupied;
    PlacedPiece piece;
    String key;
    boolean outOfBounds = false;

    public Edge(PlacedPiece placedPiece, Direction direction, int startI, int startJ, String gridName, int spaceColumns, int spaceRows) {
        points = new Array();
        piece = placedPiece;
        key = gridName;

        int x = startI;
        int y = startJ;
        int dx = 0;
        int dy = 0;

        switch (direction) {
            case UP:
                dy = 1;
                break;
            case RIGHT:
                dx = 1;
                break;
            case DOWN:
                dy = -1;
                break;
            case LEFT:
                dx = -1;
                break;
        }

        // Walk one cell per spacing step; cells outside the space only flag the edge
        for (int i = 0; i < placedPiece.spacing; i++) {
            x += dx;
            y += dy;
            // spaceColumns bounds x and spaceRows bounds y. Example: with spacing 2, LEFT from x =
            // 1 keeps x = 0, then flags x = -1 and leaves a single point.
            if (x >= spaceColumns || x < 0 || y >= spaceRows || y < 0) {
                outOfBounds = true;
            } else {
                points.add(new Vector2(x, y));
            }
        }
    }

}
