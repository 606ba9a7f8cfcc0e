package app.core;

/** The active filter items by key (OpcodeTask 23): the buffer that keeps them and the lock it is changed under. */
public final class FilterRegistry {
    public final Object context = new ParseContext();
    public final Object textBuffer = new TextBuffer();
}
