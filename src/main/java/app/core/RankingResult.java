package app.core;

import java.util.List;

/** What a most-used ranking gives: the high-usage count (the total score x128) and the most-used items, best first. */
public final class RankingResult {
    public final int highUsageCount;
    public final List items;

    public RankingResult(int highUsageCount, List items) {
        this.highUsageCount = highUsageCount;
        this.items = items;
    }
}
