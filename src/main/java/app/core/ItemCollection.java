package app.core;

/** A collection of items; EntryList is one. */
public interface ItemCollection {
}
