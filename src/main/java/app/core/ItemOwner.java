package app.core;

/** What owns a loaded list of items (LoadedItem.owner): a span of a sorted range is made with it. */
public interface ItemOwner {
}
