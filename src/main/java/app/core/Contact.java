package app.core;

/**
 * A contact as the contacts query reads it: its id, display name (empty when it has none) and
 * lookup key, and whether it comes from the work profile (the same for every row of one query).
 */
public final class Contact {
    public final Long id;
    public final String name;
    public final String lookupKey;
    public final boolean isWork;

    public Contact(Long id, String name, String lookupKey, boolean isWork) {
        this.id = id;
        this.name = name;
        this.lookupKey = lookupKey;
        this.isWork = isWork;
    }
}
