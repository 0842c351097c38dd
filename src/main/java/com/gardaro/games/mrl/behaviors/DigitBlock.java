/*
 * Seven-segment digit logic: setDigit maps a character '0' to '9' to a list of segment names,
 * clears all seven and then draws the listed ones. Subclasses supply the drawing through
 * drawSegment, clearSegment and setLit, and their own turn-end handling. Segment names are t, tl,
 * tr, m, bl, br and b, used as they stand.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.agent.Behavior;
import com.gardaro.agent.Timer;

public abstract class DigitBlock extends Behavior {

    private final static String[] sixSegments = {"t", "br", "m", "b", "bl", "tl"};
    private final static String[] fiveSegments = {"t", "br", "m", "b", "tl"};
    private final static String[] nineSegments = {"t", "tr", "br", "m", "tl"};
    private final static String[] eightSegments = {"t", "tr", "br", "m", "b", "bl", "tl"};
    private final static String[] sevenSegments = {"t", "tr", "br"};
    private final static String[] fourSegments = {"tr", "br", "m", "tl"};
    private final static String[] threeSegments = {"t", "tr", "br", "m", "b"};
    private final static String[] twoSegments = {"tr", "m", "b", "bl", "t"};
    private final static String[] oneSegments = {"tr", "br"};

    /**
     * Every segment name; clearDigits clears each one, so a segment missing here would keep its
     * state across digit changes.
     */
    protected final static String[] allSegments = {"t", "tl", "tr", "m", "bl", "br", "b"};
    static String[] zeroSegments = {"tr", "br", "b", "bl", "tl", "t"};

    char digit;
    Timer delay = new Timer(1f);

    /**
     * Clears first so segments of the previous digit do not remain, then draws the given names in
     * order.
     */
    private void applyPattern(String... segments) {
        clearDigits();
        for (String segment : segments) {
            drawSegment(segment);
        }
    }


    private void clearDigits() {
        for (String segment : allSegments) {
            clearSegment(segment);
        }
    }

    char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    int index = 0;

    public final void setDigit(char c) {
        // digit keeps the character passed even when it is not '0' to '9'.
        this.digit = c;
        switch (digit) {
            case '0':
                applyPattern(zeroSegments);
                break;
            case '1':
                applyPattern(oneSegments);
                break;
            case '2':
                applyPattern(twoSegments);
                break;
            case '3':
                applyPattern(threeSegments);
                break;
            case '4':
                applyPattern(fourSegments);
                break;
            case '5':
                applyPattern(fiveSegments);
                break;
            case '6':
                applyPattern(sixSegments);
                break;
            // E.g. '7' clears all seven segments and then draws t, tr and br.
            case '7':
                applyPattern(sevenSegments);
                break;
            case '8':
                applyPattern(eightSegments);
                break;
            case '9':
                applyPattern(nineSegments);
                break;
            default:
                // Any other character, such as ' ' or 'a', blanks the display.
                clearDigits();
        }
    }

    protected abstract void drawSegment(String part);

    public abstract void setLit(boolean lit);

    protected abstract void clearSegment(String part);

    @Override
    public final boolean isDone() {
        return false;
    }

    public abstract void onTurnEnd();

    public final void clearAll() {
        this.clearDigits();
    }
}
