package app.core;

/** Holds the one EntryDefaults. */
public final class EntryDefaultsHolder {
    public static final EntryDefaults defaults = new EntryDefaults();

    private EntryDefaultsHolder() {
    }
}
