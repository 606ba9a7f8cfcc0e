/*
 * Opens the settings activity in a fresh task, optionally landing on a given screen and animating
 * from the tapped view. Before launching, it records in shared preferences that settings have been
 * opened and logs an analytics event. The preferences come from the same Koin scope that getKoin
 * exposes. A failed launch shows a short error toast instead of propagating.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsScreen;

public final class SettingsLauncher implements ContainerScope {
  @Override
  public final KoinScope getKoin() {
    return CoroutineLauncher.getKoinScope();
  }

  public final void openSettings(Context context, View view, SettingsScreen settingsScreen) {
    Bundle bundle;
    // Resolved from the global Koin registry by class, with no qualifier and no parameters.
    SharedPreferences sharedPreferences = (SharedPreferences) ((DependencyResolver) CoroutineLauncher.getKoinScope().componentRegistry.resolver).resolve(ClassLookup.find(SharedPreferences.class), null, null);
    // The flag is written only on the first opening, so later calls skip the preferences edit.
    if (!sharedPreferences.getBoolean("dralalio.launcher.key.SETTINGS_OPENED", false)) {
      Strings.putBoolean(sharedPreferences, "dralalio.launcher.key.SETTINGS_OPENED", true);
    }
    Analytics2.trackEvent(AnalyticsEvent.Companion, "hsi_open_settings");
    if (settingsScreen != null) {
      bundle = new Bundle();
      // The screen travels as a serialized string in the extras; a null screen sends no extras, so
      // the activity opens its default screen.
      bundle.putString("extra_entry_point_screen", settingsScreen.getSerialized());
    } else {
      bundle = null;
    }
    Intent intent = new Intent(context, SettingsActivity.class);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK clears any
    // activities already in that task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.setSourceBounds(view != null ? CoordinateUtil.getBoundsOnScreen(view) : null);
    ActivityOptions makeCustomAnimation = null;
    if (view != null) {
      // Scale up from a centered square of the view
      int measuredWidth = view.getMeasuredWidth();
      int measuredHeight = view.getMeasuredHeight();
      // The scale-up starts from a centered square of the view; for a 200x100 view the square is
      // 100 wide at x=(200-100)/2=50, y=0.
      if (measuredWidth >= measuredHeight) {
        makeCustomAnimation = ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight);
      } else {
        makeCustomAnimation = ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
      }
    } else {
      // Without a view to scale from, a slide animation is used instead.
      makeCustomAnimation = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top);
    }
    try {
      context.startActivity(intent, ActivityOptionsHelper.toBundle(makeCustomAnimation));
    } catch (Exception unused) {
      Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }
  }
}
