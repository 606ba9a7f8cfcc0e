package app.core;

/**
 * The state of a format builder that values are written into (EventCallback is one, dispatching
 * each load result). No caller in the build reads a member of it yet.
 */
public interface JsonWriterState {
    /** Adds the node of a value written in the default format (a guess: no caller shows more). */
    static void markValueStarted(JsonWriterState state) {
        ((EventCallback) state).dispatch(new LoadResult(FormatDefaults.DEFAULT));
    }
}
