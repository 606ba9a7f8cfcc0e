/*
 * Resumes the theme-loading routine of a ThemesActivity: continueWith stores the incoming result
 * and calls loadThemes again, passing itself along.
 */
package app.core;

import dralalio.launcher.themes.ThemesActivity;

public final class ActivityContinuation extends ResolvableSource {
   public int state;
   public Object result;
   public final ThemesActivity activity;

   public ActivityContinuation(ThemesActivity activity, ResolvableSource completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object continueWith(Object result) {
      this.result = result;
      // ORs in the sign bit while keeping the low bits of state.
      this.state |= Integer.MIN_VALUE;
      ThemesActivityCompanion companion = ThemesActivity.Companion;
      return this.activity.loadThemes(null, this);
   }
}
