package app.core;

import java.util.List;

/**
 * A decoded subtitle (CueList): the times at which its cues change, in order (size, valueAt), the
 * first of those at or after a time (indexForTime, -1 when none), and the cues shown at a time.
 */
public interface CueSource {
    int size();

    long valueAt(int index);

    int indexForTime(long timeUs);

    List activeCues(long timeUs);
}
