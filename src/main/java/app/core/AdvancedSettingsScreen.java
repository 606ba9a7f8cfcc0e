/*
 * Builds the Advanced settings page of the settings activity and registers it with the parent
 * builder. The constructor stores the collaborators and creates one LicensesPreference, which is
 * both the sole entry reported by getChildren and the last item createScreen places on the page.
 * createScreen fills a child builder with action rows. Each row is wrapped in an
 * ActionPreferenceClickListener carrying a string tag and a callback bound to this screen. It then
 * builds the page, hands it to the parent builder and returns it.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

/**
 * Builds the Advanced settings screen; getChildren exposes only the licenses preference.
 */
public final class AdvancedSettingsScreen extends LinkHost<SettingsActivity> implements SettingFive {

    public final app.core.ActionSink host;
    public final app.core.ResourceProvider resources;
    public final app.core.SharedPreferenceStore preferences;
    public final app.core.BackupActions actions;
    public final TermsMigrationController config;
    public final app.core.ScreenNavigator navigator;
    public final SettingsSection category = SettingsSection.ADVANCED;
    public final LicensesPreference infoPreference;
    public final List items;

    public AdvancedSettingsScreen(
            Context context,
            app.core.ActionSink sink,
            app.core.ResourceProvider resources,
            app.core.SharedPreferenceStore preferences,
            app.core.BackupActions actions,
            TermsMigrationController config,
            app.core.ScreenNavigator navigator
    ) {
        super(context, "KEY_SCREEN_ADVANCED", "pref_screen_advanced");
        this.host = sink;
        this.resources = resources;
        this.preferences = preferences;
        this.actions = actions;
        this.config = config;
        this.navigator = navigator;
        this.infoPreference = new LicensesPreference(context);
        // Collections.singletonList is fixed-size, so getChildren callers cannot add or remove
        // entries; it holds the same instance that createScreen places on the screen.
        this.items = Collections.singletonList(infoPreference);
    }

    @Override
    public PreferenceScreen createScreen(SettingsActivity activity, PreferenceScreenBuilder builder) {
        // Works on a child builder keyed by this screen; the parent builder only receives the
        // finished page at the end, through addScreen.
        PreferenceScreenBuilder screenBuilder = new PreferenceScreenBuilder(builder, key);
        screenBuilder.titleRes = R.string.pref_advanced;
        screenBuilder.iconRes = R.drawable.ic_ip_act_dots_three;
        screenBuilder.collapsible = false;
        screenBuilder.divider = true;

        // app info
        MenuItemHolder appInfo = new MenuItemHolder("KEY_APP_INFO");
        appInfo.titleRes = R.string.app_options_info;
        appInfo.iconRes = R.drawable.ic_ip_act_info;
        String versionName = "1.16.16";
        Object[] summaryArgs = {versionName};
        // The version text fills the single format argument of the summary string, so the row
        // shows that string with the version substituted.
        String summary = context.getString(R.string.pref_app_info_summary, summaryArgs);
        appInfo.summary = summary;
        appInfo.clickListener = new ActionPreferenceClickListener(this, "app_info", new ClassTypeToken(2, this));

        // backup
        MenuItemHolder backup = PreferenceBuilders.addAndNext(screenBuilder, appInfo, "KEY_BACKUP");
        CharSequence backupTitle = CardLayoutFactory.build(context,
                R.string.concatenation_space,
                R.string.pref_backup_and_restore,
                R.string.beta_feature_note,
                null,
                null,
                24);
        backup.title = backupTitle;
        backup.iconRes = R.drawable.ic_ip_act_floppy_disk;
        backup.clickListener = new ActionPreferenceClickListener(this, "backup", new TypedAction(4, this));

        // changelog
        MenuItemHolder changelog = PreferenceBuilders.addAndNext(screenBuilder, backup, "KEY_CHANGELOG");
        changelog.titleRes = R.string.pref_changelog;
        changelog.iconRes = R.drawable.ic_ip_act_file;
        changelog.clickListener = new ActionPreferenceClickListener(this, "changelog", new ChangelogClickListener(3, this));

        // set launcher
        MenuItemHolder setLauncher = PreferenceBuilders.addAndNext(screenBuilder, changelog, "KEY_SET_LAUNCHER");
        setLauncher.titleRes = R.string.pref_switch_launcher;
        setLauncher.iconRes = R.drawable.ic_ip_act_home;
        setLauncher.clickListener = new ActionPreferenceClickListener(this, "set_launcher", new AdapterLookup(3, this));

        // Closes the chain started with appInfo; setLauncher is the last row of that chain, so it
        // is added directly.
        screenBuilder.add(setLauncher);

        // uninstall launcher, only when the feature flag is set
        Object featureValue = SettingsFlags.get("show_uninstall_launcher_button");
        // The uninstall row is added only when the flag value compares equal to Boolean.TRUE; any
        // other value leaves it out.
        if (EqualityUtils.areEqual(featureValue, Boolean.TRUE)) {
            MenuItemHolder uninstall = new MenuItemHolder("KEY_UNINSTALL_LAUNCHER");
            uninstall.titleRes = R.string.uninstall_launcher;
            uninstall.iconRes = R.drawable.ic_ip_act_delete;
            uninstall.clickListener = new ActionPreferenceClickListener(this, "uninstall_launcher", new TaskWrapper(2, this));
            screenBuilder.add(uninstall);
        }

        // restart launcher
        MenuItemHolder restart = new MenuItemHolder("KEY_RESTART_LAUNCHER");
        restart.titleRes = R.string.pref_restart_launcher;
        restart.iconRes = R.drawable.ic_ip_act_replay;
        restart.summaryRes = R.string.pref_restart_launcher_summary;
        // RestartClickListener is built from a number alone, without a reference to this screen,
        // unlike the other callbacks here.
        restart.clickListener = new ActionPreferenceClickListener(this, "restart_launcher", new RestartClickListener(20));
        screenBuilder.add(restart);

        // Terms config
        StateEnum termsState = config.acceptedVersionValue;

        // privacy policy
        MenuItemHolder privacy = new MenuItemHolder("KEY_PRIVACY_POLICY");
        privacy.titleRes = R.string.terms_privacy_policy;
        // The privacy and terms rows both capture the accepted-version value read once while the
        // page is built, so a later reassignment of that config field is not seen by these
        // listeners until the page is built again.
        privacy.clickListener = new ActionPreferenceClickListener(this, "privacy_policy", new PrivacyPolicyClickListener(1, this, termsState));

        // terms of service
        MenuItemHolder tos = PreferenceBuilders.addAndNext(screenBuilder, privacy, "KEY_TOS");
        tos.titleRes = R.string.terms_terms_of_service;
        tos.clickListener = new ActionPreferenceClickListener(this, "terms_of_service", new TaskHost(1, this, termsState));

        // analytics
        MenuItemHolder analytics = PreferenceBuilders.addAndNext(screenBuilder, tos, "KEY_ANALYTICS");
        analytics.titleRes = R.string.pref_privacy_settings;
        analytics.clickListener = new ActionPreferenceClickListener(this, "analytics", new AnalyticsClickListener(4, this));

        // Closes the second chain, which started with privacy.
        screenBuilder.add(analytics);

        // The licenses row goes on after analytics, using the same instance that getChildren
        // returns.
        infoPreference.createPreference(activity, screenBuilder);

        // The built page is both registered on the parent builder and returned to the caller.
        PreferenceScreen screen = screenBuilder.build();
        builder.addScreen(screen);
        return screen;
    }

    @Override
    public SettingsSection getCategory() {
        // Always ADVANCED, since the field is final and set at its declaration.
        return category;
    }

    @Override
    public List getChildren() {
        return items;
    }
}
