/*
 * Finishes text that a StringBuilder started elsewhere by appending a value and a closing piece,
 * then returns the whole text; format with four strings simply joins them. The builder passed in
 * is changed in place.
 */
package app.core;

/** The closing steps of generated toString texts. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String join(StringBuilder builder, String value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    public static String formatQuoted(StringBuilder builder, String value, char quote) {
        return builder.append(value).append(quote).toString();
    }

    public static String format(int value, String closing, StringBuilder builder) {
        return builder.append(value).append(closing).toString();
    }

    public static String formatEnd(int value, String closing, StringBuilder builder) {
        // Gives the same result as format(int, String, StringBuilder): 5 and ")" on a builder
        // holding "Size(w=" give "Size(w=5)".
        return format(value, closing, builder);
    }

    public static String finish(long value, String closing, StringBuilder builder) {
        return builder.append(value).append(closing).toString();
    }
}
