package app.core;

import android.content.Context;

/**
 * A query over the usage statistics between two times, and the usage statistics themselves as the
 * usage breaker and the usage report read them (UsageStatsSource).
 */
public class UpdateChecker implements UsageStatsSource {

    public final Context context;

    public final long beginTime;

    public final long endTime;

    /** Every app's sessions in the window as storeAll last read them (AppUsageLoader.storeUsage). */
    public java.util.List<UsageSession> stored = java.util.Collections.emptyList();

    public UpdateChecker(Context context, long beginTime, long endTime) {
        this.context = context;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    /**
     * The usage statistics source as the DI container builds it (ServiceFactory2 15): the whole history, from the
     * start of the device's records to the end of time (no narrower window is shown).
     */
    public UpdateChecker(Context context, CollectionPresenter collectionPresenter, FolderController folderController, PermissionRequester2 permissionRequester, UserProfileService clock) {
        this(context, 0L, Long.MAX_VALUE);
    }

    @Override
    public android.app.usage.UsageStatsManager getUsageStatsManager() {
        return (android.app.usage.UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    /**
     * The check that SchedulerConfig's onboarding step runs first (LauncherSuspendLambda 5, in the compiled frame form
     * with its default arguments' mask): whether the country that the detector keeps is missing or at least 28 days
     * old, the rule the terms migration refreshes it by (a guess: no file shows the body). Answers at once.
     */
    public static Object checkDefault(AppListProvider checker, kotlin.coroutines.Continuation<?> continuation, int mask) {
        RegionSettings country = ((CountryDetector) checker).readPersistedCountry();
        return country == null || System.currentTimeMillis() - country.getTimestamp() >= 28L * 24 * 60 * 60 * 1000;
    }
}
