/*
 * Calls Analytics.onFirstStart whenever the first-start-time preference key changes; null and
 * other keys are ignored.
 */
package app.core;

import android.content.SharedPreferences;

/** Reacts when the first start time preference changes. */
public final class FirstStartPrefListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (key != null) {
      // The hash only narrows the match; equals confirms the key.
      switch (key.hashCode()) {
        case 1573909110:
          if (key.equals("dralalio.launcher.key.FIRST_START_TIME")) {
            Analytics.tracker.getClass();
            Analytics.onFirstStart();
          }
          break;
      }
    }
  }
}
