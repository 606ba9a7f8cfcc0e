package app.core;

import java.util.ArrayList;

/**
 * The samples of a sliding window that a NetworkSpeedMeter keeps: the samples, their sort order (-1
 * while unsorted), the index the next one takes and their total weight.
 */
public final class SlidingSamples {
    public final ArrayList samples = new ArrayList();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
