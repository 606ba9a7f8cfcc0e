package app.core;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Singleton; the only access is through INSTANCE. It keeps the app's resumed activities in the order they were
 * resumed (each adds itself on resume and removes itself on pause); the current activity is the last of them.
 */
public final class ActivityTracker {
   public static final ActivityTracker INSTANCE = new ActivityTracker();

   public final ArrayList<Activity> resumedActivities = new ArrayList<>();

   /** The activity resumed last and not yet paused, or null when none is. */
   public Activity getCurrentActivity() {
      int size = resumedActivities.size();
      return size == 0 ? null : resumedActivities.get(size - 1);
   }

   /** The current activity of INSTANCE, for the callers that ask the class. */
   public static Activity current() {
      return INSTANCE.getCurrentActivity();
   }

   /** current under the other name that callers use. */
   public static Activity currentActivity() {
      return INSTANCE.getCurrentActivity();
   }
}
