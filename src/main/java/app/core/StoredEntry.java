package app.core;

/**
 * A stored entry of the launcher's settings store (an at-a-glance entry: its key, flags and
 * calendar type). A change is made on a copy (toBuilder) and committed in an update (CaseLambda 24
 * sets or clears bit 0x1000 of the flags and the calendar type).
 */
public final class StoredEntry {
    public final Object key;
    public final int flags;
    public final int calendarType;

    public StoredEntry(Object key, int flags, int calendarType) {
        this.key = key;
        this.flags = flags;
        this.calendarType = calendarType;
    }

    public Builder toBuilder() {
        return new Builder(key, flags, calendarType);
    }

    /** A changed copy of an entry. */
    public static final class Builder {
        public final Object key;
        public int flags;
        public int calendarType;

        public Builder(Object key, int flags, int calendarType) {
            this.key = key;
            this.flags = flags;
            this.calendarType = calendarType;
        }

        public StoredEntry build() {
            return new StoredEntry(key, flags, calendarType);
        }
    }
}
