/*
 * Keeps a cached high-usage count from shared preferences and uses it to sort an app's usage count
 * into buckets 0 to 4. It also rebuilds a MostUsedAppsTask when the app resumes after the
 * scheduled time, or when loaded data reports changes. The constructor registers the object with
 * three sources: the activity-result listeners, the item filter and the preferences.
 * nextRefreshTime is written only by scheduleRefresh and read by onResume.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.List;

public final class AppUsageRefresher extends BaseEventListener implements LifecycleListener, DataChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Companion Companion = new Companion();
    public final LauncherPromptManager clock;
    public final UsageConfig config;
    public double highUsageCount;
    public long nextRefreshTime;
    public final SharedPreferences preferences;

    public AppUsageRefresher(ActivityLauncher activityLauncher, ItemFilter itemFilter, SharedPreferences sharedPreferences, UsageConfig usageConfig, LauncherPromptManager launcherPromptManager, Clock clock) {
        super(new int[]{9}, false);
        this.preferences = sharedPreferences;
        this.config = usageConfig;
        this.clock = launcherPromptManager;
        // Stored as a double so computeBucket divides in floating point. onSharedPreferenceChanged
        // keeps it current.
        this.highUsageCount = (double) sharedPreferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
        ((ActivityResultDispatcher) activityLauncher).resultBuffer.listeners.addListener(this);
        ((LauncherModel) itemFilter).register(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
        // nextRefreshTime starts at 0, so the first resume schedules a refresh. Later resumes wait
        // until the delay set by scheduleRefresh has passed.
        if (SystemClock.elapsedRealtime() > this.nextRefreshTime) {
            scheduleRefresh();
        }
    }

    @Override
    public final void onLoaded(LoadedItem loadedItem, List list, List list2, List list3, List list4, boolean z) {
        // Only the third and fourth lists trigger a refresh. Changes seen only in the other lists
        // are ignored.
        if (list3.isEmpty() && list4.isEmpty()) {
            return;
        }
        scheduleRefresh();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (EqualityUtils.areEqual(str, "dralalio.launcher.key.HIGH_USAGE_COUNT_v2")) {
            this.highUsageCount = (double) this.preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
        }
    }

    public final void scheduleRefresh() {
        // If isWithin accepts the first-start date against 172,800,000 ms (48 h), the next refresh
        // is 7,200,000 ms (2 h) away. Otherwise it is 86,400,000 ms (24 h) away.
        boolean isWithin = CoordinateUtil.isWithin(this.clock.getFirstStartDate2(), 172800000L);
        long delay = 7200000;
        if (!isWithin) {
            delay = 86400000;
        }
        // elapsedRealtime is monotonic, so changing the wall clock does not move the deadline.
        this.nextRefreshTime = SystemClock.elapsedRealtime() + delay;
        UsageConfig usageConfig = this.config;
        new MostUsedAppsTask(usageConfig.context, usageConfig.repository, usageConfig.settings, usageConfig.executor, usageConfig.scope);
    }

    public final Integer computeBucket(AppEntry appEntry) {
        Integer num;
        // Returns null unless highUsageCount exceeds 25 × 128 = 3200 and the entry has a count.
        // Example: with highUsageCount 10000 and usageCount 300, the ratio is 0.03, which gives
        // bucket 2.
        if (this.highUsageCount / ((double) 128) <= 25.0d || (num = appEntry.usageCount) == null) {
            return null;
        }
        double intValue = ((double) num.intValue()) / this.highUsageCount;
        // The thresholds 0.005, 0.01, 0.04 and 0.07 split the ratio into buckets 0 to 3. Anything
        // at or above 0.07 is bucket 4.
        if (intValue < 0.005d) {
            return 0;
        }
        if (intValue < 0.01d) {
            return 1;
        }
        if (intValue < 0.04d) {
            return 2;
        }
        return intValue < 0.07d ? 3 : 4;
    }
}
