package app.core;

/**
 * The usage statistics' switch that the new-year card asks (NewYearTipProvider): no file turns it on, so it reads off.
 */
public final class UsageStatsFlags {
    public boolean isEnabled() {
        return false;
    }
}
