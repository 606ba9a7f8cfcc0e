/*
 * Holds a set of one-shot preference migrations, where the int selector chooses which migration a
 * step runs. The create method builds a fresh step with the same context and selector, then runs
 * it at once with VoidResult.INSTANCE. The invokeSuspend method performs that single migration
 * against the context's SharedPreferences or against components resolved through
 * CoroutineLauncher. Every branch hands its incoming result to AppUtils.throwIfFailed before any
 * work and returns VoidResult.INSTANCE.
 */
package app.core;

import android.content.SharedPreferences;

public final class PreferenceMigrationStep extends SuspendLambdaBase implements ActionFunction {

  public PreferenceMigrationStep(MigrationContext preferenceAccessor, ResumeHandle completion, int start) {
    super(1, completion);
    // Despite the field names, the int start becomes the selector in preferenceAccessor, and the
    // MigrationContext is stored in currentIndex.
    this.preferenceAccessor = start;
    this.currentIndex = preferenceAccessor;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.preferenceAccessor) {
      case 0:
        AppUtils.throwIfFailed(obj);
        this.currentIndex.getClass();
        SharedPreferences sharedPreferences = this.currentIndex.preferences;
        // Copies the old ANALYTICS flag (default false) into the pre-terms-v2 key only when the
        // accepted terms version is V1 or lower.
        if (((TermsMigrationController)
                CoroutineLauncher.getInstance()
                .registry.resolver.resolve(ClassLookup.keyOf(TermsMigrationController.class), null, null))
                .acceptedVersionValue.compareTo(StateEnum.V1) <= 0) {
          Strings.migrateBoolean(
              sharedPreferences,
              "dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2",
              sharedPreferences.getBoolean("dralalio.launcher.key.ANALYTICS", false));
        }
        return VoidResult.INSTANCE;
      case 1:
        AppUtils.throwIfFailed(obj);
        this.currentIndex.getClass();
        ((OnboardingController) CoroutineLauncher.getInstance()
            .registry.resolver.resolve(ClassLookup.keyOf(ScreenNavigator.class), null, null))
            .setFlag(true, 2097152L);
        return VoidResult.INSTANCE;
      case 2:
        AppUtils.throwIfFailed(obj);
        this.currentIndex.getClass();
        AnalyticsConsentManager pathhandle = (AnalyticsConsentManager)
            CoroutineLauncher
            .getInstance().registry.resolver
                .resolve(ClassLookup.keyOf(ConsentStore.class), null, null);
        // Turns on marketing analytics only when all three checks pass: accepted terms are V2 or
        // later, analytics is already on, and MathUtils.isValid accepts the region code.
        if (pathhandle
          .networkMonitor.acceptedVersionValue.compareTo(StateEnum.V2) >= 0 && pathhandle.isAnalyticsEnabled()
          && MathUtils.isValid(
                pathhandle.migrationState.regionCode())) {
          pathhandle.setMarketingAnalyticsEnabled(true);
        }
        return VoidResult.INSTANCE;
      case 3:
        AppUtils.throwIfFailed(obj);
        SharedPreferences.Editor editor = this.currentIndex.preferences.edit();
        // Resets the shortcuts-initialized marker so it reads false after the write.
        editor.putBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
        editor.apply();
        return VoidResult.INSTANCE;
      case 4:
        AppUtils.throwIfFailed(obj);
        SharedPreferences.Editor editor1 = this.currentIndex.preferences.edit();
        editor1.remove("dralalio.launcher.key.CHANGELOG_VERSION_CODE");
        // An editor applies removals before puts whatever the call order, so the key ends up
        // holding 156.
        editor1.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156);
        editor1.apply();
        return VoidResult.INSTANCE;
      case 5:
        AppUtils.throwIfFailed(obj);
        SharedPreferences.Editor editor2 = this.currentIndex.preferences.edit();
        editor2.putBoolean("dralalio.launcher.key.NEW_YEAR_SPECIAL", true);
        editor2.apply();
        return VoidResult.INSTANCE;
      case 6:
        AppUtils.throwIfFailed(obj);
        SharedPreferences.Editor editor3 = this.currentIndex.preferences.edit();
        // A saved limit of true becomes SHOW_MOST_USED_APPS false, while false or absent leaves it
        // untouched; the limit key is removed either way.
        if (this.currentIndex.preferences.getBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", false)) {
          editor3.putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false);
        }
        editor3.remove("dralalio.launcher.key.LIMIT_MOST_USED_APPS");
        editor3.apply();
        return VoidResult.INSTANCE;
      // Any selector outside 0 to 6, including the 7 that create passes, lands here and removes
      // the legacy weather key.
      default:
        AppUtils.throwIfFailed(obj);
        SharedPreferences.Editor editor4 = this.currentIndex.preferences.edit();
        editor4.remove("dralalio.launcher.key.WEATHER_ALLOW_LEGACY");
        editor4.apply();
        return VoidResult.INSTANCE;
    }
  }

  @Override
  public final Object create(Object obj) {
    switch (this.preferenceAccessor) {
      case 0:
        // Each branch runs a new instance rather than this one, so the step can be created
        // repeatedly with different completion handles.
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 0)
            .invokeSuspend(VoidResult.INSTANCE);
      case 1:
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 1)
            .invokeSuspend(VoidResult.INSTANCE);
      case 2:
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 2)
            .invokeSuspend(VoidResult.INSTANCE);
      case 3:
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 3)
            .invokeSuspend(VoidResult.INSTANCE);
      case 4:
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 4)
            .invokeSuspend(VoidResult.INSTANCE);
      case 5:
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 5)
            .invokeSuspend(VoidResult.INSTANCE);
      case 6:
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 6)
            .invokeSuspend(VoidResult.INSTANCE);
      default:
        return new PreferenceMigrationStep(this.currentIndex, (ResumeHandle) obj, 7)
            .invokeSuspend(VoidResult.INSTANCE);
    }
  }

  public final int preferenceAccessor;

    public final MigrationContext currentIndex;
}
