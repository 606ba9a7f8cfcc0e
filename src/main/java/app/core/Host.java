package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * The host whose suspend step SuspendContinuation9 re-enters (its frame keeps a tag and an owner). No file shows the
 * host's other members or the step's body (a guess, BRIEF decision 5): the step ends at once with Unit, so the frame
 * is never suspended.
 */
public class Host {

    /** The two counts that ProgressFractionSupplier hands out as a fraction (variant 0 the first, others the second). */
    public final ProgressCounts state = new ProgressCounts();

    public static final class ProgressCounts {
        public final MutableIntState primary = SnapshotIntStateKt.mutableIntStateOf(0);
        public final MutableIntState secondary = SnapshotIntStateKt.mutableIntStateOf(0);
    }

    public Object resume(String tag, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
