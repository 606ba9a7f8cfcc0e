/*
 * Supplies the theme settings page with its context, theme store and labels, and applies a
 * dark-theme choice. The label lookups map a numeric colour type to a string resource; unknown
 * types are reported and give null. applyDarkTheme asks BatchSettings for a selection and saves
 * the black-variant flag, restarting the activity in night mode when that flag changes. It then
 * stores the chosen dark theme.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeHost

class ThemeSettings3(
  private val context: Context,
  private val dispatcher: BatchSettings,
  private val themeStore: ThemeTarget
) : ThemeSettingsSource {
  // What the global settings page reads (ThemeSettingsSource): the theme is the store it was built with.
  override fun getThemeManager(): Any = themeStore

  override fun labelFor(colorType: Int): CharSequence? = getBackgroundColorLabel(colorType)

  override fun getContext(): Context = context

  fun getBackgroundColorLabel(colorType: Int): CharSequence? {
    val textRes = when (colorType) {
      // Type 0 is labelled system when system dark mode exists, otherwise automatic unless hybrid
      // is the default.
      0 -> when {
        FeatureFlags.systemDarkModeAvailable ->
          R.string.background_color_system
        !FeatureFlags.hybridByDefault ->
          R.string.background_color_automatic
        else -> R.string.background_color_hybrid
      }
      1 -> R.string.background_color_light
      2 -> R.string.background_color_dark
      3 -> R.string.background_color_hybrid
      else -> {
        ErrorReporter2.reportInvalid(colorType)
        return null
      }
    }
    return context.getText(textRes)
  }

  suspend fun applyDarkTheme(activity: Activity) {
    val themeHost = themeStore as ThemeHost
    val configuredDarkTheme = themeHost.colorMode()
    // Suspends until the selection comes back; the current colour mode goes in with the request.
    val resolution: PermissionResponse =
      dispatcher.awaitSelection(SelectionRequest(this, configuredDarkTheme, 4))
    val ids = resolution.selectedIds

    // -1 marks the black variant of the dark theme
    val useBlackAsDarkTheme = ids.contains(-1)
    if (useBlackAsDarkTheme != themeHost.useBlackAsDarkTheme) {
      themeHost.useBlackAsDarkTheme = useBlackAsDarkTheme

      Comparisons.putBoolean(
        themeHost.preferences,
        "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME",
        useBlackAsDarkTheme,
      )

      // Only a night-mode activity is restarted, after the cached themes are cleared; below API 28
      // a DispatchRunnable is posted to its main looper instead of calling recreate.
      if (ColorUtils.isNightMode(activity)) {
        ThemeCache.instance
          .clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          activity.recreate()
        } else {
          Handler(activity.mainLooper).post(DispatchRunnable(1, activity))
        }
      }
    }

    // The first id other than -1 is the dark theme: ids [-1, 2] set black and theme 2, while [-1]
    // alone returns after the black flag.
    val selectedDarkTheme = ids.firstOrNull { it != -1 } ?: return
    if (selectedDarkTheme != configuredDarkTheme) {
      themeHost.darkThemePreference.set(selectedDarkTheme)
    }
  }

  fun getTextColorLabel(colorType: Int): CharSequence? {
    val textRes = when (colorType) {
      0 -> R.string.text_color_automatic
      1 -> R.string.text_color_light
      2 -> R.string.text_color_dark
      else -> {
        ErrorReporter2.reportInvalid(colorType)
        return null
      }
    }
    return context.getText(textRes)
  }

  companion object
}
