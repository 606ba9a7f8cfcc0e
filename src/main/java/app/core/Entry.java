package app.core;

/** One entry that an EntryFactory makes, such as a file with its contents. */
public abstract class Entry {
}
