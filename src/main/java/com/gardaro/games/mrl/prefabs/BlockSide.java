/*
 * The four block sides that LightningBlock.addSides collects for each block type.
 */
package com.gardaro.games.mrl.prefabs;

public enum BlockSide {LEFT, RIGHT, TOP, BOTTOM}
