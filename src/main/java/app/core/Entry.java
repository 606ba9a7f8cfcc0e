package app.core;

/** One entry that an EntryFactory makes, such as a file with its contents. */
public abstract class Entry {
    /** The entry's id, by which a stored entry is found again (IconLoader's entry editor). */
    public long id;
}
