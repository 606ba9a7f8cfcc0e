package app.core;

/** An item's key as ShortcutLaunchItem names it: the ComponentFolder of an index and a kind. */
public final class ItemId extends ComponentFolder {
    public ItemId(int index, int kind) {
        super(index, kind);
    }
}
