package app.core;

import java.util.Collection;

/**
 * The state that a ViewModelHolder is rebuilt from: its values, flags and entries, and the sources of the flag
 * entries (IconRequest pairs) and the entry list (CacheKeys).
 */
public final class SavedState {
    public final Collection values;
    public final Collection flags;
    public final Collection entries;
    public final ValueSource flagEntries;
    public final ValueSource entryList;

    public SavedState(Collection values, Collection flags, Collection entries, ValueSource flagEntries,
            ValueSource entryList) {
        this.values = values;
        this.flags = flags;
        this.entries = entries;
        this.flagEntries = flagEntries;
        this.entryList = entryList;
    }
}
