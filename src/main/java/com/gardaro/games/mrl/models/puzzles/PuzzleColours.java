/*
 * Holds the six puzzle colours and hands them out in rotation from a random start. It also maps
 * colours to upper-case names and reads an entity's colour from its properties.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.gardaro.core.Entity;

public final class PuzzleColours {

    /**
     * Keys into Entity.properties. colourOf checks the object key before the puzzle key.
     */
    static public String objectColourProperty = "OBJECT_COLOUR_PROPERTY";
    static public String puzzleColourProperty = "PUZZLE_COLOUR_PROPERTY";
    static public String puzzleColourString = "PUZZLE_COLOUR_STRING";
    /**
     * The property a puzzle sprite reads to pick its colour variant: the colour name stored under
     * puzzleColourString.
     */
    static public String spriteVariantProperty = puzzleColourString;

    static public Color pink = new Color(0.9f, 0.0f, 0.36f, 1.0f);
    static public Color gold = new Color(0.9f, 0.72f, 0.0f, 1.0f);
    static public Color purple = new Color(0.6f, 0.0f, 1.0f, 1.0f);
    static public Color green = new Color(0.0f, 0.8f, 0.0f, 1.0f);
    static public Color blue = new Color(0.0f, 0.8f, 1.0f, 1.0f);
    static public Color orange = new Color(1.0f, 0.4f, 0.0f, 1.0f);

    /**
     * Rotation order for nextColour, which differs from the order colourName tests in.
     */
    static Color[] palette = {pink, purple, blue, green, gold, orange};

    /**
     * libGDX's random(int, int) includes both ends, so the start is 0 to 6. The modulo in
     * nextColour maps 6 onto pink.
     */
    static int paletteIndex = MathUtils.random(0, palette.length);


    /**
     * Returns the colour at the counter modulo six, then advances the counter. A start of 4 gives
     * gold, orange, pink, purple and so on.
     */
    public static Color nextColour() {
        return palette[paletteIndex++ % palette.length];
    }

    /**
     * Falls back to Color.WHITE when neither property is present. A stored value that is not a
     * Color fails the cast.
     */
    public static Color colourOf(Entity entity) {
        Color entityColour = Color.WHITE;
        if (entity.properties.containsKey(PuzzleColours.objectColourProperty)) {
            entityColour = (Color) entity.properties.get(PuzzleColours.objectColourProperty);
        } else if (entity.properties.containsKey(PuzzleColours.puzzleColourProperty)) {
            entityColour = (Color) entity.properties.get(PuzzleColours.puzzleColourProperty);
        }
        return entityColour;
    }

    /**
     * Matches the colour by value against the six constants. Any other colour, including white
     * from colourOf, gives null.
     */
    public static String colourName(Color colour) {
        if (colour.equals(blue)) {
            return "BLUE";
        }
        if (colour.equals(green))
            return "GREEN";

        if (colour.equals(pink))
            return "PINK";

        if (colour.equals(purple))
            return "PURPLE";

        if (colour.equals(gold))
            return "GOLD";

        if (colour.equals(orange))
            return "ORANGE";

        return null;

    }
}
