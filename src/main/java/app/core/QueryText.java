package app.core;

/** SQL text built piece by piece for a query whose argument list has a variable length. */
public final class QueryText {
    private QueryText() {
    }

    /** Ends the built text with its last line break and the indent of the closing line. */
    public static String reindent(CharSequence text, String lineBreak, String indent) {
        return text + lineBreak + indent;
    }
}
