package app.core;

/** An entry of an item stack, known by its id (an app entry's: its package and user key, which dot events name). */
public class StackEntry {
    public final Object id;

    public StackEntry(Object id) {
        this.id = id;
    }
}
