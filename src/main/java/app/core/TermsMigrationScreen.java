package app.core;

/**
 * The screen that asks the user to accept the new terms (ActionLambda 25 handles its dialog's dismissal): the
 * terms migration and the analytics settings that accepting them applies.
 */
public final class TermsMigrationScreen {
    public final TermsMigrationController controller;
    public final AnalyticsSettings analyticsSettings;

    public TermsMigrationScreen(TermsMigrationController controller, AnalyticsSettings analyticsSettings) {
        this.controller = controller;
        this.analyticsSettings = analyticsSettings;
    }
}
