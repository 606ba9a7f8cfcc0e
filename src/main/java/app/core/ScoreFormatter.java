package app.core;

import java.text.NumberFormat;

/**
 * Formats game scores with the locale's digit grouping.
 */
public final class ScoreFormatter {
    public static String format(int score) {
        return NumberFormat.getIntegerInstance().format(score);
    }
}
