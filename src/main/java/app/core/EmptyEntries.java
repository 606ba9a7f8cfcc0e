package app.core;

/** What a list section emits in place of its rows when it has none (no header with an empty list). */
public final class EmptyEntries {
    public static final EmptyEntries INSTANCE = new EmptyEntries();

    private EmptyEntries() {
    }
}
