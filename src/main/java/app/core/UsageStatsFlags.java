package app.core;

/**
 * The usage statistics' switch that the new-year card asks (NewYearTipProvider): on while the app reads usage
 * statistics, as its usage tracking does (UsageReportUploadWorker): the feature is on and the user gave usage access.
 */
public final class UsageStatsFlags {
    private final PermissionKey permissions;

    public UsageStatsFlags(PermissionKey permissions) {
        this.permissions = permissions;
    }

    public boolean isEnabled() {
        return FeatureFlags.isUsageStatsEnabled && UsageAccessRequesterKt.hasUsageStatsAccess(permissions);
    }
}
