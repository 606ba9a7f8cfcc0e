package app.core;

/** One item that ItemFactory makes: its index, and the parameters that every item shares. */
public final class ItemNode {
    public final int index;
    public final ItemParams params;

    public ItemNode(int index, ItemParams params) {
        this.index = index;
        this.params = params;
    }
}
