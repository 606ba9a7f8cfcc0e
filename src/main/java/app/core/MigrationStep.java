/*
 * Applies one of thirty numbered upgrade steps, 0 to 29, to launcher state: it removes, rewrites
 * or converts keys in the user preferences, sets or clears onboarding flag bits, deletes cached
 * files, and asks services resolved from the shared container to refresh. invoke builds a fresh
 * step with the same context and version and then calls runMigration on it with
 * UnitValue.INSTANCE. runMigration switches on version, and every branch first passes the incoming
 * result to AppUtils.throwIfFailed before it does its work. Shared state is the user preferences
 * reached through launcherContext and the singletons that CoroutineLauncher's resolver returns.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import dralalio.launcher.util.CountryDetectionMethod;

import java.io.File;

/**
 * Runs one numbered migration step; {@link #version} selects which one.
 */
public final class MigrationStep extends SuspendLambdaBase implements ActionFunction {

  /**
   * Chooses the branch in both invoke and runMigration; any value outside 0 to 28 lands in the
   * default branches.
   */
  public final int version;
  /**
   * Supplies userPrefs and the Android context that the steps read and edit; it is passed on
   * unchanged to every step that invoke creates.
   */
  public final MigrationContext launcherContext;

  /**
   * Stores the completion in the base class together with the constant 1, and keeps the version
   * and context for the later switch.
   */
  public MigrationStep(MigrationContext launcherContext, CoroutineContinuation completion, int version) {
    super(1, completion);
    this.version = version;
    this.launcherContext = launcherContext;
  }

  /**
   * Each case differs only in the version it passes on, so the call rebuilds this same step around
   * the continuation passed as p1. A p1 that is not a CoroutineContinuation fails the cast. The
   * new step's return value is discarded and Unit is returned.
   */
  @Override
  public final Object invoke(Object p1) {
    switch (version) {
      case 0: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 0).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 1: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 1).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 2: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 2).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 3: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 3).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 4: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 4).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 5: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 5).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 6: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 6).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 7: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 7).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 8: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 8).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 9: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 9).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 10: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 10).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 11: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 11).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 12: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 12).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 13: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 13).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 14: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 14).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 15: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 15).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 16: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 16).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 17: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 17).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 18: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 18).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 19: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 19).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 20: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 20).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 21: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 21).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 22: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 22).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 23: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 23).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 24: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 24).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 25: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 25).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 26: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 26).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 27: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 27).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      case 28: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 28).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
      // Any version other than 0 to 28, including negative values, is mapped to 29, which
      // runMigration also handles in its default branch.
      default: {
        new MigrationStep(this.launcherContext, (CoroutineContinuation) p1, 29).runMigration(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
      }
    }
  }

  /**
   * Runs the step for version synchronously and returns Unit; throwIfFailed is called first in
   * every branch, so a failed result stops the step before any preference or service is touched.
   */
  @Override
  public final Object runMigration(Object result) {
    switch (version) {
      case 0: {
        AppUtils.throwIfFailed(result);
        // Writes only when the stored value is true; a missing key reads as false and is left
        // absent.
        boolean isSwapClockChecked = this.launcherContext.userPrefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        if (isSwapClockChecked) {
          SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
          editor.putBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
          editor.apply();
        }
        return UnitValue.INSTANCE;
      }
      case 1: {
        AppUtils.throwIfFailed(result);
        // Clears the swap setting only when it is on and the recent-apps list is empty; with one
        // or more recent apps the user's choice stays.
        boolean isSwapClockChecked = this.launcherContext.userPrefs.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
        if (isSwapClockChecked) {
          if (((LauncherModel) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ItemFilter.class), null, null)).recentApps.items.isEmpty()) {
            Strings.putBoolean(this.launcherContext.userPrefs, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
          }
        }
        return UnitValue.INSTANCE;
      }
      case 2: {
        AppUtils.throwIfFailed(result);
        // Both colour keys are removed in one editor, so they go with a single apply.
        SharedPreferences.Editor edit = this.launcherContext.userPrefs.edit();
        edit.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR_UNDERNEATH_WHITE_TEXT");
        edit.remove("dralalio.launcher.key.WALLPAPER_IS_PRIMARY_TEXT_COLOR_LIGHT");
        edit.apply();

        ConsentSettings consentSettings = (ConsentSettings) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ConsentSettings.class), null, null);
        PackageInfo appPackageInfo = Analytics.getPackageInfo(this.launcherContext.context.getPackageManager(), "dralalio.launcher");
        // Falls back to the current time when no package info is returned for "dralalio.launcher".
        long firstInstallTime = appPackageInfo != null ? appPackageInfo.firstInstallTime : System.currentTimeMillis();
        ((LauncherPromptManager) consentSettings).setFirstInstallTime(firstInstallTime);

        OnboardingController controller = (OnboardingController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null);
        // The resolved BackgroundTasks is cast to SearchGesturePolicy; bit 128 (2^7) is set
        // exactly when the search gesture is off.
        controller.setFlag(!((SearchGesturePolicy) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(BackgroundTasks.class), null, null)).isSearchGestureEnabled(), 128L);
        // Bit 8 (2^3) is set when at least one installed app is known and cleared when the list is
        // empty.
        controller.setFlag(!((LauncherModel) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ItemFilter.class), null, null)).installedApps.items.isEmpty(), 8L);
        // Bit 32 is forced off, while bits 64, 16, 512 and 256 are forced on whatever their
        // earlier state was.
        controller.setFlag(false, 32L);
        controller.setFlag(true, 64L);
        controller.setFlag(true, 16L);
        controller.setFlag(true, 512L);
        controller.setFlag(true, 256L);
        return UnitValue.INSTANCE;
      }
      case 3: {
        AppUtils.throwIfFailed(result);
        SharedPreferences.Editor edit = this.launcherContext.userPrefs.edit();
        edit.remove("dralalio.launcher.key.KEY_ATLEAST_NOUGAT_MR1_v2");
        edit.apply();
        return UnitValue.INSTANCE;
      }
      case 4: {
        AppUtils.throwIfFailed(result);
        ((ThemeDetailFragment) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ThemeDetailFragment.class), null, null)).applyDefaults();
        return UnitValue.INSTANCE;
      }
      case 5: {
        AppUtils.throwIfFailed(result);
        OnboardingController onboardingHelper = (OnboardingController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null);
        // Bit 1024 is only ever set here, never cleared, so an inactive weather service keeps
        // whatever value the bit had.
        if (((WeatherManager) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(WeatherRepository.class), null, null)).isActive()) {
          onboardingHelper.setFlag(true, 1024L);
        }

        WeatherManager weatherController = (WeatherManager) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(WeatherRepository.class), null, null);
        // A missing WEATHER_LOCATION_IS_DYNAMIC key reads as false, so a saved location with no
        // such key counts as fixed and is updated.
        if (weatherController.getSavedLocation() != null
            && !weatherController.prefs.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
          weatherController.updateLocation();
        }
        return UnitValue.INSTANCE;
      }
      case 6: {
        AppUtils.throwIfFailed(result);
        SharedPreferences.Editor edit = this.launcherContext.userPrefs.edit();
        edit.remove("dralalio.launcher.key.USE_ROUND_ICONS");
        edit.remove("dralalio.launcher.key.BP_APP_SHORTCUTS_INITIALIZED");
        edit.apply();
        return UnitValue.INSTANCE;
      }
      case 7: {
        AppUtils.throwIfFailed(result);
        AnalyticsConsentManager consent = (AnalyticsConsentManager) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ConsentStore.class), null, null);
        // Bit 2048 is set only when analytics are off; step 13 may later clear the same bit.
        if (!consent.isAnalyticsEnabled()) {
          ((OnboardingController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null)).setFlag(true, 2048L);
        }
        return UnitValue.INSTANCE;
      }
      case 8: {
        AppUtils.throwIfFailed(result);
        // The contains check skips creating an editor when the key is already gone; steps 9 and 8
        // follow the same pattern.
        boolean containsShowAmPmPref = this.launcherContext.userPrefs.contains("dralalio.launcher.key.SHOW_AM_PM");
        if (containsShowAmPmPref) {
          SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
          editor.remove("dralalio.launcher.key.SHOW_AM_PM");
          editor.apply();
        }
        return UnitValue.INSTANCE;
      }
      case 9: {
        AppUtils.throwIfFailed(result);
        boolean containsIconSizePref = this.launcherContext.userPrefs.contains("dralalio.launcher.key.ICON_SIZE_TYPE");
        if (containsIconSizePref) {
          SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
          editor.remove("dralalio.launcher.key.ICON_SIZE_TYPE");
          editor.apply();
        }
        return UnitValue.INSTANCE;
      }
      case 10: {
        AppUtils.throwIfFailed(result);
        // The cache entry named weather is deleted only if present. File.delete removes a file or
        // an empty directory, and its boolean result is ignored here.
        File weatherData = new File(this.launcherContext.context.getCacheDir(), "weather");
        try {
          if (weatherData.exists()) {
            weatherData.delete();
          }
        } catch (SecurityException e) {
          ErrorReporter.report(e);
        }

        return UnitValue.INSTANCE;
      }
      case 11: {
        AppUtils.throwIfFailed(result);
        boolean containsCustomFontPref = this.launcherContext.userPrefs.contains("dralalio.launcher.key.CUSTOM_FONT_NAME");
        if (containsCustomFontPref) {
          // A failure while deleting the font file is logged and the preference is still removed
          // after it, so the key never outlives this step.
          try {
            File customFont = new File(this.launcherContext.context.getFilesDir(), "launcher_font.ttf");
            if (customFont.exists()) {
              customFont.delete();
            }
          } catch (Exception e) {
            ErrorReporter.logError(e);
          }

          SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
          editor.remove("dralalio.launcher.key.CUSTOM_FONT_NAME");
          editor.apply();
        }

        // This check runs whether or not the custom font key existed: when the loader is in state
        // 1 and its current font's source id is the selected one, the loader is reset.
        dralalio.launcher.text.FontLoader loader = (dralalio.launcher.text.FontLoader) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(FontSettings.class), null, null);
        if (loader.getState() == 1) {
          TextFontRef fontRef = loader.currentFont;

          if (loader.isFontSelected(fontRef.source.id)) {
            loader.reset();
          }
        }

        return UnitValue.INSTANCE;
      }
      case 12: {
        AppUtils.throwIfFailed(result);
        AnalyticsConsentManager consent = (AnalyticsConsentManager) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ConsentStore.class), null, null);
        // Flushes pending tracker events only when analytics are enabled; with analytics off
        // nothing is sent or cleared.
        if (consent.isAnalyticsEnabled()) {
          consent.tracker.flush();
        }
        return UnitValue.INSTANCE;
      }
      case 13: {
        AppUtils.throwIfFailed(result);
        SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
        editor.remove("dralalio.launcher.key.FORCED_LOCALE");
        editor.apply();

        TransitionController tc = (TransitionController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(UsageReporter.class), null, null);
        // Clears bit 2048, which step 7 sets, only while no transition is in progress; during a
        // transition the bit keeps its value.
        if (!tc.isTransitioning()) {
          OnboardingController controller = (OnboardingController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null);
          controller.setFlag(false, 2048L);
        }

        return UnitValue.INSTANCE;
      }
      case 14: {
        AppUtils.throwIfFailed(result);
        SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
        editor.remove("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION");
        editor.apply();
        return UnitValue.INSTANCE;
      }
      case 15: {
        AppUtils.throwIfFailed(result);
        SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
        editor.remove("dralalio.launcher.key.HIGH_USAGE_COUNT");
        editor.apply();
        return UnitValue.INSTANCE;
      }
      case 16: {
        AppUtils.throwIfFailed(result);
        OnboardingController onboardingHelper = (OnboardingController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null);
        // The navigator held by the onboarding controller is cast to LauncherContext to reach the
        // session; a null session leaves the flag as it is.
        Failure2 homeItem = ((dralalio.launcher.niagarald.LauncherContext) onboardingHelper.navigator).getSession();
        // Flag 65536 needs a signed-in session that has an e-mail address.
        if ((homeItem != null ? homeItem.email : null) != null) {
          onboardingHelper.setFlag(true, 65536L);
        }

        SharedPreferences.Editor edit = this.launcherContext.userPrefs.edit();
        edit.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR");
        edit.remove("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_BACKGROUND");
        edit.apply();
        return UnitValue.INSTANCE;
      }
      case 17: {
        AppUtils.throwIfFailed(result);
        SharedPreferences prefs = this.launcherContext.userPrefs;
        LauncherModel itemFilter = (LauncherModel) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ItemFilter.class), null, null);
        // Turns the usage breaker on only when there are usage apps and the user has never stored
        // a value; an existing true or false is kept.
        if (!itemFilter.usageApps.items.isEmpty()) {
          if (!prefs.contains("dralalio.launcher.key.ENABLE_USAGE_BREAKER")) {
            Strings.putBoolean(prefs, "dralalio.launcher.key.ENABLE_USAGE_BREAKER", true);
          }
        }

        // The SHOW_ICON_SHAPE_PREF_MOVED key is removed in every case, independent of the breaker
        // check above.
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("dralalio.launcher.key.SHOW_ICON_SHAPE_PREF_MOVED");
        edit.apply();
        return UnitValue.INSTANCE;
      }
      case 18: {
        AppUtils.throwIfFailed(result);
        // A missing key reads as false, so only users who had the old flag set to true get opt-in
        // version 1.
        boolean isOptInVersion = this.launcherContext.userPrefs.getBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", false);
        SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
        if (isOptInVersion) {
          editor.putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 1);
        }

        // The old key is removed in the same editor as the new value is written, so the conversion
        // lands in a single apply.
        editor.remove("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED");
        editor.apply();
        return UnitValue.INSTANCE;
      }
      case 19: {
        AppUtils.throwIfFailed(result);
        OnboardingController controller = (OnboardingController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null);
        // Sets bit 131072 (2^17) unconditionally.
        controller.setFlag(true, 131072L);
        return UnitValue.INSTANCE;
      }
      case 20: {
        AppUtils.throwIfFailed(result);
        UsageEventListener usage = (UsageEventListener) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(UsageEventListener.class), null, null);
        ItemFilter itemDb = (ItemFilter) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ItemFilter.class), null, null);
        UsageBreaker breaker = (UsageBreaker) usage;
        // The reverse of step 17: an enabled breaker with an empty usage-app list is switched off;
        // disabled breakers and non-empty lists are left alone.
        if (breaker.isEnabled() && ((LauncherModel) itemDb).usageApps.items.isEmpty()) {
          breaker.setEnabled(false);
        }

        return UnitValue.INSTANCE;
      }
      case 21: {
        AppUtils.throwIfFailed(result);
        WeatherManager weatherProvider = (WeatherManager) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(WeatherRepository.class), null, null);
        // Forces a weather refresh; step 24 does exactly the same.
        weatherProvider.refresh();
        return UnitValue.INSTANCE;
      }
      case 22: {
        AppUtils.throwIfFailed(result);
        ActionController controller = (ActionController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ActionController.class), null, null);
        // Resolves the currently selected pack by its stored value and writes back the name of the
        // pack that findPack returns under SelectedIconPack in the controller's own store, not in
        // userPrefs.
        String packName = controller.getSelectedPack();
        String pkgName = ActionController.findPack(packName).name;
        controller.store.putString("SelectedIconPack", pkgName);
        return UnitValue.INSTANCE;
      }
      case 23: {
        AppUtils.throwIfFailed(result);
        RefreshScheduler refresher = (RefreshScheduler) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(RefreshScheduler.class), null, null);
        // Only schedules a refresh; the refresh itself runs later under RefreshScheduler's
        // control.
        refresher.scheduleRefresh();
        return UnitValue.INSTANCE;
      }
      case 24: {
        AppUtils.throwIfFailed(result);
        WeatherManager weatherProvider = (WeatherManager) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(WeatherRepository.class), null, null);
        weatherProvider.refresh();
        return UnitValue.INSTANCE;
      }
      case 25: {
        AppUtils.throwIfFailed(result);
        ScreenNavigator onboardingHelper = (ScreenNavigator) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null);
        LauncherSettingsHolder configs = (LauncherSettingsHolder) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ClockSource.class), null, null);
        // Exactly one of two bits is set: 262144 (2^18) when the clock is enabled, otherwise
        // 524288 (2^19); neither is cleared.
        LauncherSettingsHolder.State dateConfig = configs.getClock();
        if (dateConfig.enabled) {
          ((OnboardingController) onboardingHelper).setFlag(true, 262144L);
        } else {
          ((OnboardingController) onboardingHelper).setFlag(true, 524288L);
        }

        return UnitValue.INSTANCE;
      }
      case 26: {
        AppUtils.throwIfFailed(result);
        SharedPreferences prefs = this.launcherContext.userPrefs;
        // prefs and prefsCopy refer to the same SharedPreferences instance; the split only names
        // the reads and the writes.
        SharedPreferences prefsCopy = this.launcherContext.userPrefs;
        boolean isPreference = prefs.contains("dralalio.launcher.key.USE_METRIC_UNITS");
        if (isPreference) {
          // The old boolean maps to a unit: true becomes CELSIUS and false becomes FAHRENHEIT. The
          // unit's id is then stored as an int, and nothing changes when the old key is absent.
          boolean useMetricUnits = prefsCopy.getBoolean("dralalio.launcher.key.USE_METRIC_UNITS", false);
          TemperatureUnit unit = useMetricUnits ? TemperatureUnit.CELSIUS : TemperatureUnit.FAHRENHEIT;
          SharedPreferences.Editor editor = prefsCopy.edit();
          editor.putInt("dralalio.launcher.key.WEATHER_TEMPERATURE_UNIT", unit.id);
          editor.remove("dralalio.launcher.key.USE_METRIC_UNITS");
          editor.apply();
        }

        return UnitValue.INSTANCE;
      }
      case 27: {
        AppUtils.throwIfFailed(result);
        OnboardingController controller = (OnboardingController) CoroutineLauncher.getInstance().container.resolver.get(ClassLookup.forClass(ScreenNavigator.class), null, null);
        // Sets bit 1048576 (2^20) unconditionally.
        controller.setFlag(true, 1048576L);
        return UnitValue.INSTANCE;
      }
      case 28: {
        AppUtils.throwIfFailed(result);
        String detectedCountry = this.launcherContext.userPrefs.getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null);
        SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
        // Both null and empty strings skip the conversion, but the old key is still removed below.
        if (detectedCountry != null && detectedCountry.length() != 0) {
          try {
            // An invalid code makes validate throw IllegalArgumentException. It is swallowed, no
            // USER_COUNTRY is written, and the old value is dropped anyway.
            CountryCode.validate(detectedCountry);
            CountryDetectionMethod method = CountryDetectionMethod.GOOGLE_PLAY_SERVICES;
            long timestamp = System.currentTimeMillis();
            // Joins code, serialized method and epoch milliseconds with pipes, e.g. country FR at
            // time 1700000000000 gives "FR|" plus the serialized method plus "|1700000000000".
            String preferenceValue = detectedCountry + "|" + method.getSerialized() + "|" + timestamp;
            editor.putString("dralalio.launcher.key.USER_COUNTRY", preferenceValue);
          } catch (IllegalArgumentException e) {
          }
        }

        // Runs whether or not the country was valid, so the old key never survives this step.
        editor.remove("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY");
        editor.apply();
        return UnitValue.INSTANCE;
      }
      default: {
        // Reached for version 29 and any other value not matched above; it resets
        // N_SHORTCUTS_INITIALIZED to false rather than removing it.
        AppUtils.throwIfFailed(result);
        SharedPreferences.Editor editor = this.launcherContext.userPrefs.edit();
        editor.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
        editor.apply();
        return UnitValue.INSTANCE;
      }
    }
  }
}
