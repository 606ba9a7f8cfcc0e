/*
 * Base listener whose change callbacks do nothing by default. getPreference checks the key with
 * isKeyAllowed, builds the subclass's preference when the key is allowed, and otherwise returns
 * SuspendBlock2 carrying NOT_ALLOWED.
 */
package app.core;

import android.content.SharedPreferences;

public abstract class PreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener, OnboardingEventListener {
   public abstract Scope createPreference(String key, String bindingName);

   @Override
   public void onKeyChanged(SettingsChangeEvent event) {
   }

   public boolean isKeyAllowed(String key) {
      return true;
   }

   public void onReset() {
   }

   public final Scope getPreference(String key, String bindingName) {
      // With the default isKeyAllowed every key passes, so the NOT_ALLOWED result appears only
      // when a subclass overrides that check.
      return this.isKeyAllowed(key) ? this.createPreference(key, bindingName) : new SuspendBlock2(3, ErrorReasons.NOT_ALLOWED);
   }

   @Override
   public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
   }
}
