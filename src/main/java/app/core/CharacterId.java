package app.core;

/**
 * The short list of app names in the usage breaker's "leisure apps" row (ActionDispatcher 5): the
 * first names joined with ", ", and the truncation mark after them when there are more.
 */
public final class CharacterId {
    private CharacterId() {
    }

    /**
     * The first limit items turned into text by transform, joined with ", "; when items holds more,
     * truncated (null: "...") follows the last one, as Kotlin's joinToString with a limit does.
     */
    public static CharSequence joinNames(Iterable items, int limit, CharSequence truncated, ActionHandler transform) {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Object item : items) {
            if (count > 0) {
                builder.append(", ");
            }
            if (count == limit) {
                builder.append(truncated == null ? "..." : truncated);
                break;
            }
            Object text = transform == null ? item : transform.invoke(item);
            builder.append(text instanceof CharSequence ? (CharSequence) text : String.valueOf(text));
            count++;
        }
        return builder.toString();
    }
}
