package app.core;

/** Hands out the list item at an index (EventDispatcher, over the item it holds). */
public interface ListAccessor {
    ListItem get(int index);
}
