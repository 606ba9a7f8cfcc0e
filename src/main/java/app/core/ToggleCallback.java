package app.core;

/**
 * The enable/disable buttons of a privacy page (PrivacyPageAction), called with the page and the state chosen. Kind 0,
 * app categorization: turning it on is stored at once, turning it off first asks (PrivacyPageAction 3, whose confirm
 * button turns it off). Kind 1, the digital wellbeing initiative: the usage report's opt-in follows the choice, and its
 * weekly upload is scheduled or cancelled (UsageReportLambda 0, 1).
 */
public final class ToggleCallback implements SuspendFunction3 {
    public final PrivacyController owner;
    public final int kind;

    public ToggleCallback(PrivacyController owner, Continuation2 completion, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object create(Object page, Object enabled, Object continuation) {
        boolean on = (Boolean) enabled;
        if (kind == 0) {
            if (on) {
                owner.setAppCategorizationEnabled(true);
            } else {
                new DialogDispatcher().post(new PrivacyPageAction(owner, 3));
            }
        } else {
            UsageReporter reporter = (UsageReporter) owner.wellbeing;
            reporter.setEnabled(on);
            return UsageReportLambdaKt.runUsageReport(reporter, on ? 0 : 1, (kotlin.coroutines.Continuation) continuation);
        }
        return Unit.INSTANCE;
    }
}
