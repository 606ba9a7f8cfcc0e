package app.core;

/**
 * The wellbeing page's "count me in" button (PrivacyPageAction 4, kind 0), clicked as (page, view, continuation): the
 * user opts in to the usage report, the digital wellbeing initiative, the wellbeing card is answered, and the report's
 * weekly upload is scheduled.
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
        // The opt-in itself and the wellbeing card's seen bit (2048), as the prompt's answers set it (ChoiceListener 0).
        new ChoiceListener(owner, (Continuation2) continuation, 0).invokeSuspend(Unit.INSTANCE);
        return UsageReportLambdaKt.runUsageReport(reporter, 0, (kotlin.coroutines.Continuation) continuation);
    }
}
