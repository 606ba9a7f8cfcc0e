package app.core;

/** Builds the "?,?,?" list of an SQL IN clause whose values are bound as parameters. */
public final class SqlPlaceholders {
    private SqlPlaceholders() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append('?');
        }
    }

    public static void append(int count, StringBuilder builder) {
        appendPlaceholders(count, builder);
    }

    /** The holder's value after its step (TaskDispatcher4 17). */
    public static Object from(TransformedHolder holder) {
        return holder.transform.invoke(holder.value);
    }

    /** A value as the result of a successful operation: the value itself. */
    public static Object wrap(Object value) {
        return value;
    }
}
