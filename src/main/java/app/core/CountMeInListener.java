package app.core;

/**
 * The wellbeing page's "count me in" button (PrivacyPageAction 4, kind 0), clicked as (page, view, continuation): the
 * user opts in to the usage report, the digital wellbeing initiative, and its weekly upload is scheduled.
 */
public final class CountMeInListener implements SuspendFunction3 {
    public final PrivacyController owner;
    public final int kind;

    public CountMeInListener(PrivacyController owner, Continuation2 completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object create(Object page, Object view, Object continuation) {
        UsageReporter reporter = (UsageReporter) owner.wellbeing;
        reporter.setEnabled(true);
        return UsageReportLambdaKt.runUsageReport(reporter, 0, (kotlin.coroutines.Continuation) continuation);
    }
}
