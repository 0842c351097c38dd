package com.gardaro.games.mrl.models;

/**
 * Marker type with no methods; SaveManager starts with EmptyStats.
 */
public interface Stats {
}
