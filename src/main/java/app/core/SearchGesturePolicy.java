/*
 * Decides whether the home search gesture is active from three inputs: a stored user preference
 * that defaults to on, an optional elapsed-time block whose length comes from remote config, and a
 * launcher config flag. A caller must set blockStartElapsedMs to start a timed block. While it is
 * null, the config flag decides instead.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.SystemClock;

public final class SearchGesturePolicy implements BackgroundTasks {
   public final AppConfig2 remoteConfig;
   public final LauncherConfig config;
   public final LegacyMigrationPref searchGesturePreference;
   /**
    * Null by default, so the launcher config flag decides until a caller sets a start time.
    */
   public Long blockStartElapsedMs;
   public static final ConsentProperty[] PROPERTIES;

   static {
      ConsentPropertyRef enabledByUser = new ConsentPropertyRef(SearchGesturePolicy.class, "isSearchGestureEnabledByUser", "isSearchGestureEnabledByUser()Z", 0);
      ClassLookup.INSTANCE.getClass();
      PROPERTIES = new ConsentProperty[]{enabledByUser};
   }

   public SearchGesturePolicy(SharedPreferences preferences, LauncherConfig config, AppConfig2 remoteConfig, Clock2 clock) {
      this.config = config;
      this.remoteConfig = remoteConfig;
      // The preference defaults to true, so the gesture counts as user-enabled until it is stored
      // as false.
      this.searchGesturePreference = DescriptorStringBuilder.createPreference(preferences, "dralalio.launcher.key.HOME_SEARCH", true);
   }

   // Enabled by the user and not blocked: with a start time, the block lasts for the remotely
   // configured duration; without one, the launcher config decides.
   public final boolean isSearchGestureEnabled() {
      if (this.isSearchGestureEnabledByUser()) {
         Long blockStart = this.blockStartElapsedMs;
         boolean blocked;
         if (blockStart != null) {
            long startMs = blockStart;
            int defaultIndex = Constants.DEFAULT_ID;
            // elapsedRealtime is monotonic and includes deep sleep, so changing the wall clock
            // does not shorten or extend the block.
            long elapsedMs = SystemClock.elapsedRealtime() - startMs;
            TimeUnitKind unit = TimeUnitKind.MILLISECONDS;
            long elapsed = ListFactory.convert(elapsedMs, unit);
            Long configuredMs = this.remoteConfig.getLong("onboarding_search_gesture_blocked_duration_ms");
            // A missing remote value becomes 0, which means the timed block is never in effect.
            long blockDuration = ListFactory.convert(configuredMs != null ? configuredMs.longValue() : 0L, unit);
            Constants duration = new Constants(blockDuration);
            Constants zero = new Constants(0L);
            // A negative configured duration is clamped to zero before the comparison. For
            // example, with a 5000 ms duration and a block that started 2000 ms ago, the gesture
            // is blocked; once 5000 ms have passed, it is not.
            blocked = Constants.compare(elapsed, (duration.compareTo(zero) < 0 ? zero : duration).rawValue) < 0;
         } else {
            blocked = this.config.searchGestureBlocked;
         }

         if (!blocked) {
            return true;
         }
      }

      return false;
   }

   public final boolean isSearchGestureEnabledByUser() {
      ConsentProperty property = PROPERTIES[0];
      // The cast assumes the preference always holds a Boolean.
      return (Boolean)this.searchGesturePreference.getValue();
   }
}
