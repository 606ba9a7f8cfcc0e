package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries that wait to be written into the crash reports. Callers lock the queue itself around
 * addAll and drain (ReportSender), so that the two happen together.
 */
public final class ReportQueue {
    private final ArrayList<Object> entries = new ArrayList<>();

    /** Adds the entries; true when there was any. */
    public boolean addAll(List entries) {
        return this.entries.addAll(entries);
    }

    /** Takes out every waiting entry, in the order they came. */
    public List drain() {
        ArrayList<Object> drained = new ArrayList<>(entries);
        entries.clear();
        return drained;
    }
}
