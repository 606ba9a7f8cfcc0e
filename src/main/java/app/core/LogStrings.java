package app.core;

/**
 * Starts a log message about a list item: first label, adapter position, second label, layout
 * position, then the closing text; the caller appends the rest.
 */
public final class LogStrings {
    private LogStrings() {
    }

    public static StringBuilder withPositions(int adapterPosition, int layoutPosition, String first, String second, String closing) {
        return new StringBuilder().append(first).append(adapterPosition).append(second).append(layoutPosition).append(closing);
    }
}
