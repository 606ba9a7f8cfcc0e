package app.core;

/** An item that a suspended call keeps in its frame (DeferredCall.savedItem) while it waits. */
public class SavedItem {
}
