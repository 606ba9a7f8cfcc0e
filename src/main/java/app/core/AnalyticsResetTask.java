/*
 * Resets the analytics data of an AnalyticsClient, binding it through AnimationProperty before
 * calling resetAnalyticsData with the inherited resetTarget.
 */
package app.core;

import java.util.Objects;

public final class AnalyticsResetTask extends BaseResetTask {
    public final AnalyticsClient dataSource;

    public AnalyticsResetTask(AnalyticsClient dataSource) {
        // A null client throws NullPointerException here, before the base constructor sees it.
        super(Objects.requireNonNull(dataSource), true);
        this.dataSource = dataSource;
    }

    @Override
    public final void resetAnalytics() {
        AnalyticsData analyticsData = dataSource.analyticsData;
        AnimationProperty.bind(analyticsData);
        analyticsData.resetAnalyticsData(resetTarget);
    }
}
