package app.core;

/**
 * The year's usage summary that the new-year card tells (NewYearTipProvider): how often the apps were opened this
 * year, as the summary holds it; no file adds to it, so it is 0.
 */
public final class UsageStatsSummary {
    private static int count;

    private UsageStatsSummary() {
    }

    public static int getCount() {
        return count;
    }
}
