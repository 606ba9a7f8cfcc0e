/*
 * Builds a new ItemNode for each index, and every node shares the one ItemParams given at
 * construction.
 */
package app.core;

public final class ItemFactory {
    public final ItemParams scope;

    public ItemFactory(ItemParams itemParams) {
        this.scope = itemParams;
    }

    public final ItemNode createItem(int i) {
        return new ItemNode(i, this.scope);
    }
}
