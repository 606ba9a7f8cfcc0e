package app.core;

import kotlin.jvm.functions.Function1;

/** Steps that a format's builder function takes on the state it writes into. */
public final class WriterStates {
    private WriterStates() {
    }

    /** Adds the separator character as a literal node of the format. */
    public static void setIndent(JsonWriterState state, char separator) {
        ((EventCallback) state).dispatch(new LoadResult(String.valueOf(separator)));
    }

    /** Writes the value that follows with writer, into the same state. */
    public static void setValueWriter(JsonWriterState state, Function1<Object, Object> writer) {
        writer.invoke(state);
    }
}
