package app.core;

/** A contact as the search finds it: its lookup key, its name and whether it is in the work profile. */
public final class ContactProfile {
    public final String lookupKey;
    public final String displayName;
    public final boolean isWork;

    public ContactProfile(String lookupKey, String displayName, boolean isWork) {
        this.lookupKey = lookupKey;
        this.displayName = displayName;
        this.isWork = isWork;
    }
}
