package app.core;

import java.util.ArrayList;

/** A query as the matcher reads it: its code points (a supplementary character is one). */
public final class QueryTokens {
    private QueryTokens() {
    }

    public static ArrayList codePoints(String text) {
        ArrayList points = new ArrayList<>();
        text.codePoints().forEach(point -> points.add(new CodePoint(point)));
        return points;
    }
}
