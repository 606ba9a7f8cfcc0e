package app.core;

/** An entry of an item stack, known by its id. */
public class StackEntry {
    public final Object id;

    public StackEntry(Object id) {
        this.id = id;
    }
}
