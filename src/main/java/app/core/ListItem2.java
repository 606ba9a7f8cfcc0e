/*
 * Pairs an item with an empty component in two final fields.
 */
package app.core;

public final class ListItem2 {
    public final Item first;
    public final EmptyComponent second;

    public ListItem2(Item item, EmptyComponent item2) {
        this.first = item;
        this.second = item2;
    }
}
