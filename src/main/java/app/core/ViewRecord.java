package app.core;

import androidx.core.util.Pools;

/**
 * The animation record of one view holder (CrashlyticsHolder): its flags (primary; 4 marks the
 * state before layout, 8 the state after it), the state before layout (secondary) and after it
 * (tertiary). Released records go back to a pool and obtain takes one from it.
 */
public final class ViewRecord {
    public static final Pools.SimplePool<ViewRecord> atomicSelectionResult = new Pools.SimplePool<>(20);

    public int primary;
    public DispatchMode secondary;
    public DispatchMode tertiary;

    /** A record from the pool, or a new one when the pool is empty. */
    public static ViewRecord obtain() {
        ViewRecord record = atomicSelectionResult.acquire();
        return record != null ? record : new ViewRecord();
    }
}
