/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardaro.scoring;

public final class Scores {

}
