package app.core;

import java.util.Comparator;

/**
 * Kind 0 orders subtitle cues by their start time (the cues without a set line are stacked in that
 * order); any other kind is a constant that orders nothing (IndexedRef.EMPTY).
 */
public final class CueStartComparator implements Comparator {

    public final int kind;

    public CueStartComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 0) return 0;
        return Long.compare(((CueEntry) first).startTime, ((CueEntry) second).startTime);
    }
}
