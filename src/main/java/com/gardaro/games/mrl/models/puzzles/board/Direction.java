package com.gardaro.games.mrl.models.puzzles.board;

/**
 * The way an Edge walks from its start cell: UP and DOWN change the row, RIGHT and LEFT the
 * column.
 */
public enum Direction {
    UP, RIGHT, DOWN, LEFT
}
