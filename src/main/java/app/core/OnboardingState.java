package app.core;

/**
 * What the wellbeing opt-in page's buttons act on (ChoiceListener, as the container registers it): the usage
 * reporter that the opt-in turns on and the onboarding controller whose flag records that the prompt was answered.
 */
public class OnboardingState {
    public final UsageReportStore usageReporter;
    public final OnboardingEventListener controller;

    public OnboardingState(UsageReportStore usageReporter, OnboardingEventListener controller) {
        this.usageReporter = usageReporter;
        this.controller = controller;
    }
}
