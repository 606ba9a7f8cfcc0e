/*
 * Builds the productivity settings page and keeps its toggle rows in step with stored preferences.
 * buildPreferences adds category headers and rows in display order. It keeps eight toggle rows in
 * fields and attaches the finished screen to the caller's builder. When a preference changes,
 * onSharedPreferenceChanged and refreshNotificationDots recompute the matching row's effective
 * value and update the row only if it differs. Several effective values combine a stored boolean
 * with a runtime gate such as the device info or the notification listener, so a row can read
 * unchecked while its key is stored true.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.settings.SettingsActivity;

/**
 * The casts below require lockScreenSettings to be a LockScreenActionController, usageBreaker a
 * UsageBreakerController and featureSettings a NotificationDotsManager. Any other implementation throws
 * ClassCastException when the matching row is built or synced.
 */
public final class HomeFeaturesScreen extends Page implements SettingOne {
    /**
     * Copied from FeatureToggle once, in the constructor. It sets whether the notification dots
     * and notification summary rows are enabled, and which summary text they show.
     */
    public final boolean previewsSupported;
    /**
     * Holds the callbacks argument. Every use in this class casts it to NotificationDotsManager to
     * read the dots state or whether the listener is enabled.
     */
    public final Callbacks featureSettings;
    public final NotificationOnboardingController prefsHelper;
    public final SearchScreen parentScreen;
    /**
     * Cast to LockScreenActionController in two places: buildPreferences uses it to decide whether
     * the lock screen row exists, and the sync code uses it to read that row's current value.
     */
    public final PermissionChecker lockScreenSettings;
    public final ItemAdapter notificationSource;
    public final BatchSource homeScreenHost;
    public final AppLauncher appLauncher;
    public final IconPackFragment mediaSettings;
    public final ClockSettings clockSettings;
    public final ChannelHolder layoutSettings;
    public final GestureSettings gestureSettings;
    public final WidgetCreator iconPackSettings;
    public final ShareTarget wellbeingSettings;
    public final SearchSettings searchSettings;
    public final WidgetSettings widgetSettings;
    /**
     * Cast to UsageBreaker when the usage breaker key changes, to read its enabled state.
     */
    public final UsageEventListener usageBreaker;
    public final UsageBreakerController notificationSettings;
    public final DisclosureState hiddenAppsSettings;
    /**
     * These eight row fields stay null until buildPreferences creates the rows. Some rows are
     * built only under conditions, so every reader checks for null before touching one.
     */
    public PreferenceItem weatherPref;
    public PreferenceItem usageBreakerPref;
    public PreferenceItem mediaPlayerPref;
    public PreferenceItem notificationSummaryPref;
    public PreferenceItem notificationDotsPref;
    public PreferenceItem calendarEventsPref;
    public PreferenceItem batteryPref;
    public PreferenceItem lockScreenPref;
    /**
     * Fixed for every instance and returned by getCategory.
     */
    public final SettingsSection category = SettingsSection.PRODUCTIVITY;

    /**
     * Stores each collaborator as given. From toggles only previewsSupported is read, and it is
     * copied as a primitive, so later changes to toggles are not seen by this page.
     */
    public HomeFeaturesScreen(
            PageDeps deps, FeatureToggle toggles, Callbacks callbacks,
            NotificationOnboardingController prefsHelper, SearchScreen parentScreen,
            PermissionChecker lockScreenSettings, ItemAdapter notificationSource,
            BatchSource homeScreenHost, AppLauncher appLauncher,
            IconPackFragment mediaSettings, ClockSettings clockSettings, ChannelHolder layoutSettings,
            GestureSettings gestureSettings, WidgetCreator iconPackSettings,
            ShareTarget wellbeingSettings, SearchSettings searchSettings,
            WidgetSettings widgetSettings, UsageEventListener usageBreaker,
            UsageBreakerController notificationSettings, DisclosureState hiddenAppsSettings
    ) {
        // Page receives the shared dependencies plus the screen key and preference name. The
        // inherited fields used below (sharedPrefs, context, deviceInfo and host) are not assigned
        // in this class.
        super(deps, "KEY_SCREEN_FEATURE", "pref_screen_features");
        this.featureSettings = callbacks;
        this.prefsHelper = prefsHelper;
        this.parentScreen = parentScreen;
        this.lockScreenSettings = lockScreenSettings;
        this.notificationSource = notificationSource;
        this.homeScreenHost = homeScreenHost;
        this.appLauncher = appLauncher;
        this.mediaSettings = mediaSettings;
        this.clockSettings = clockSettings;
        this.layoutSettings = layoutSettings;
        this.gestureSettings = gestureSettings;
        this.iconPackSettings = iconPackSettings;
        this.wellbeingSettings = wellbeingSettings;
        this.searchSettings = searchSettings;
        this.widgetSettings = widgetSettings;
        this.usageBreaker = usageBreaker;
        this.notificationSettings = notificationSettings;
        this.hiddenAppsSettings = hiddenAppsSettings;
        this.previewsSupported = toggles.previewsSupported;
    }

    /** The activity's screen host, from the container (PermissionContinuation 3 updates the lock screen action on it). */
    public final BatchSettings getUiState() {
        // Resolved from the Koin container on every call rather than held in a field.
        return (BatchSettings) org.koin.java.KoinJavaComponent.get(BatchSettings.class);
    }

    /** The device information the page was built with (PermissionContinuation reads it under this name). */
    public final Object getDeviceInfoProvider() {
        // Returned as Object. The enabled checks below cast this same field to DeviceInfoProvider.
        return this.deviceInfo;
    }

    @Override
    public final SettingsSection getCategory() {
        return this.category;
    }

    /**
     * Reacts to any preference change, but only eight keys map to stored rows. For each, it skips
     * a row that was never built, recomputes the effective value (often more than the stored
     * boolean) and pushes it to the row only when it differs from row.checked. A null key or any
     * other key leaves the page untouched.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            switch (key) {
                // Reads the controller's own enabled state rather than the stored key, so the row
                // follows whatever UsageBreaker reports.
                case "dralalio.launcher.key.ENABLE_USAGE_BREAKER":
                    {
                        PreferenceItem usageBreakerPref = this.usageBreakerPref;
                        // The row exists only if FeatureFlags.usageBreakerEnabled was true when
                        // the page was built.
                        if (usageBreakerPref == null) {
                            break;
                        }
                        boolean enabled = ((UsageBreaker) this.usageBreaker).isEnabled();
                        // Comparing first avoids a redundant setChecked and refresh. Worked case:
                        // the effective value is true and row.checked is already true, so the case
                        // ends here with no redraw.
                        if (usageBreakerPref.checked == enabled) {
                            break;
                        }
                        usageBreakerPref.setChecked(enabled);
                        usageBreakerPref.refresh();
                        break;
                    }
                case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
                    {
                        PreferenceItem calendarPref = this.calendarEventsPref;
                        if (calendarPref == null) {
                            break;
                        }
                        // Effective value is the stored flag AND the device info being enabled.
                        // Stored true with getInfo().enabled false yields false, so the row shows
                        // unchecked even though the key holds true.
                        boolean enabled = this.isCalendarEventsEnabled();
                        if (calendarPref.checked == enabled) {
                            break;
                        }
                        calendarPref.setChecked(enabled);
                        calendarPref.refresh();
                        return;
                    }
                case "dralalio.launcher.key.NOTIFICATION_DOTS":
                    {
                        PreferenceItem dotsPref = this.notificationDotsPref;
                        // Null when the device check at build time skipped the dots row.
                        if (dotsPref == null) {
                            break;
                        }
                        // Same rule as refreshNotificationDots, so both paths give the dots row
                        // the same value.
                        boolean enabled = ((NotificationDotsManager) this.featureSettings).isNotificationDotsEnabled();
                        if (dotsPref.checked == enabled) {
                            break;
                        }
                        dotsPref.setChecked(enabled);
                        dotsPref.refresh();
                        return;
                    }
                case "dralalio.launcher.key.SHOW_MEDIA_PLAYER":
                    {
                        PreferenceItem mediaPref = this.mediaPlayerPref;
                        if (mediaPref == null) {
                            break;
                        }
                        // Also needs the notification listener enabled. With the listener off, the
                        // row reads unchecked whatever the stored key says.
                        boolean enabled = this.isMediaPlayerEnabled();
                        if (mediaPref.checked == enabled) {
                            break;
                        }
                        mediaPref.setChecked(enabled);
                        mediaPref.refresh();
                        return;
                    }
                case "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED":
                    {
                        PreferenceItem summaryPref = this.notificationSummaryPref;
                        if (summaryPref == null) {
                            break;
                        }
                        // The row value is not this key's stored boolean.
                        // isNotificationSummaryEnabled checks the listener instance and its
                        // cleaner, so this key change only triggers the recheck.
                        boolean enabled = this.isNotificationSummaryEnabled();
                        if (summaryPref.checked == enabled) {
                            break;
                        }
                        summaryPref.setChecked(enabled);
                        summaryPref.refresh();
                        return;
                    }
                case "dralalio.launcher.key.SHOW_BATTERY":
                    {
                        PreferenceItem batteryPref = this.batteryPref;
                        if (batteryPref == null) {
                            break;
                        }
                        // Gated on device info in the same way as the calendar and weather rows.
                        boolean enabled = this.isBatteryEnabled();
                        if (batteryPref.checked == enabled) {
                            break;
                        }
                        batteryPref.setChecked(enabled);
                        batteryPref.refresh();
                        return;
                    }
                case "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED":
                    {
                        PreferenceItem lockPref = this.lockScreenPref;
                        // Null unless the controller reported root or its workaround when the page
                        // was built.
                        if (lockPref == null) {
                            break;
                        }
                        // Taken from the controller's property, not from sharedPrefs.
                        boolean enabled = ((LockScreenActionController) this.lockScreenSettings).getLockScreenActionEnabled();
                        if (lockPref.checked == enabled) {
                            break;
                        }
                        lockPref.setChecked(enabled);
                        lockPref.refresh();
                        return;
                    }
                case "dralalio.launcher.key.WEATHER_ENABLED":
                    {
                        PreferenceItem weatherPref = this.weatherPref;
                        if (weatherPref == null) {
                            break;
                        }
                        // Stored flag combined with the device info gate, as in isWeatherEnabled.
                        boolean enabled = this.isWeatherEnabled();
                        if (weatherPref.checked == enabled) {
                            break;
                        }
                        weatherPref.setChecked(enabled);
                        weatherPref.refresh();
                        return;
                    }
                // Keys for rows that have no stored field (most used apps, smart sort, haptics and
                // others) reach here and change nothing on this page.
                default:
                    break;
            }
        }
    }

    /**
     * Resyncs the dots row outside a preference change, using the same rule as the
     * NOTIFICATION_DOTS case. It does nothing if the row was never built or already matches.
     */
    @Override
    public final void refreshNotificationDots() {
        PreferenceItem dotsPref = this.notificationDotsPref;
        if (dotsPref != null) {
            boolean enabled = ((NotificationDotsManager) this.featureSettings).isNotificationDotsEnabled();
            if (dotsPref.checked != enabled) {
                dotsPref.setChecked(enabled);
                dotsPref.refresh();
                return;
            }
        }
    }

    /**
     * Creates a child builder tied to the caller's builder and this.host, then adds headers and
     * rows in display order. It stores the toggle rows that the sync methods update, builds the
     * screen and attaches it to the caller's builder. Calling it again overwrites the stored row
     * fields with the new rows.
     */
    @Override
    public final PreferenceScreen buildPreferences(
            SettingsActivity activity, PreferenceScreenBuilder preferenceScreenBuilder
    ) {
        PreferenceScreenBuilder builder = new PreferenceScreenBuilder(preferenceScreenBuilder, this.host);
        builder.titleRes = R.string.pref_category_productivity;
        builder.summaryRes = R.string.pref_category_productivity_summary;
        builder.iconRes = R.drawable.ic_ip_act_star;
        builder.checked = false;
        CategoryItem instantAccessCategory = new CategoryItem("KEY_FEATURES_CATEGORY_INSTANT_ACCESS");
        instantAccessCategory.titleRes = R.string.pref_category_instant_access;
        builder.add(instantAccessCategory);
        FeatureToggle.Companion.getClass();
        // The device code is read once and compared to one literal here, and again before the
        // summary row. On that device neither the dots row nor the summary row is built, so both
        // fields stay null.
        String device = Build.DEVICE;
        boolean isJagar = Equality.areEqual(device, "jagar");
        boolean previewsSupported = this.previewsSupported;
        if (!isJagar) {
            PreferenceItem dotsPref = new PreferenceItem("dralalio.launcher.key.NOTIFICATION_DOTS");
            dotsPref.summaryOnRes = -1;
            dotsPref.defaultChecked = false;
            dotsPref.titleRes = R.string.pref_notification_previews_title_v2;
            // With previewsSupported false the row is disabled and its summary gives the low-RAM
            // message. With true it is enabled and shows the normal summary.
            dotsPref.summaryRes = previewsSupported ? R.string.pref_notification_previews_summary_v2
                    : R.string.pref_notifications_unsupported_low_ram;
            dotsPref.enabled = previewsSupported;
            dotsPref.refresh();
            dotsPref.iconRes = R.drawable.ic_ip_act_message;
            // FeatureRowHandler serves three rows on this page, built with 1 here, 0 for hidden
            // apps and 2 for lock screen. The integer is the only difference between those
            // instances.
            FeatureRowHandler dotsHandler = new FeatureRowHandler(this, 1);
            // Change listeners are wrapped in TrackingListener with a name and a trailing 0. Link
            // rows use the three-argument form, with the handler last.
            dotsPref.onChangeListener = new TrackingListener(dotsHandler, this, "notifications", 0);
            builder.add(dotsPref);
            // Kept so the sync methods can reach the row later.
            this.notificationDotsPref = dotsPref;
        }
        LinkItem calendarAgenda = new LinkItem("KEY_CALENDAR_AGENDA");
        calendarAgenda.titleRes = R.string.pref_calendar_agenda_title;
        calendarAgenda.summaryRes = R.string.pref_calendar_agenda_summary;
        calendarAgenda.iconRes = R.drawable.ic_ip_act_calendar;
        RouteHandler calendarAgendaHandler = new RouteHandler(this, 1);
        calendarAgenda.onClickListener = new TrackingListener(this, "calendar_agenda", calendarAgendaHandler);
        builder.add(calendarAgenda);
        PreferenceItem calendarPref = new PreferenceItem("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED");
        calendarPref.summaryOnRes = -1;
        calendarPref.titleRes = R.string.pref_calendar_home_events_title_v2;
        calendarPref.summaryRes = R.string.pref_calendar_home_events_summary_v2;
        calendarPref.iconRes = R.drawable.ic_ip_act_event;
        // The default is the effective value, not just the stored key, so the row first appears
        // matching what onSharedPreferenceChanged would set.
        calendarPref.defaultChecked = this.isCalendarEventsEnabled();
        ChangeHandler calendarHandler = new ChangeHandler(this);
        calendarPref.onChangeListener = new TrackingListener(calendarHandler, this, "calendar_events", 0);
        builder.add(calendarPref);
        this.calendarEventsPref = calendarPref;
        PreferenceItem weatherPref = new PreferenceItem("dralalio.launcher.key.WEATHER_ENABLED");
        weatherPref.summaryOnRes = -1;
        weatherPref.titleRes = R.string.pref_weather_title_v2;
        weatherPref.summaryRes = R.string.pref_weather_summary_v2;
        // Same approach as calendar: the default already includes the device info gate.
        weatherPref.defaultChecked = this.isWeatherEnabled();
        weatherPref.iconRes = R.drawable.ic_ip_cat_weather;
        WidgetHandler weatherHandler = new WidgetHandler(this, 2);
        weatherPref.onChangeListener = new TrackingListener(weatherHandler, this, "weather", 0);
        builder.add(weatherPref);
        this.weatherPref = weatherPref;
        PreferenceItem mediaPref = new PreferenceItem("dralalio.launcher.key.SHOW_MEDIA_PLAYER");
        mediaPref.summaryOnRes = -1;
        mediaPref.titleRes = R.string.pref_media_player_title_v2;
        mediaPref.summaryRes = R.string.pref_media_player_summary_v2;
        mediaPref.iconRes = R.drawable.ic_ip_cat_video_player;
        // Default includes the listener check, so with the listener disabled the row starts
        // unchecked.
        mediaPref.defaultChecked = this.isMediaPlayerEnabled();
        ToggleMediaAction mediaHandler = new ToggleMediaAction(this, 2);
        mediaPref.onChangeListener = new TrackingListener(mediaHandler, this, "media_player", 0);
        builder.add(mediaPref);
        this.mediaPlayerPref = mediaPref;
        LinkItem musicApps = new LinkItem("KEY_EDIT_MEDIA");
        // The title goes through formatTitle with the activity rather than a plain resource id.
        // The usage breaker and lock screen rows do the same.
        musicApps.title = this.formatTitle(activity, R.string.category_music_v2);
        musicApps.summaryRes = R.string.pref_music_apps_summary;
        musicApps.iconRes = R.drawable.ic_ip_cat_music;
        ToggleHandler musicAppsHandler = new ToggleHandler(this, 2);
        musicApps.onClickListener = new TrackingListener(this, "music_apps", musicAppsHandler);
        builder.add(musicApps);
        HomeLayout home = this.parentScreen.home;
        // The hearing aids row shows while the media section is on, and stays once its key has
        // been stored even if the section is later turned off. Section off and key never written
        // means no row.
        if (home.mediaSection.getMediaSectionEnabled()
                || this.sharedPrefs.contains("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION")) {
            PreferenceItem hearingAidsPref = new PreferenceItem("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION");
            hearingAidsPref.summaryOnRes = -1;
            hearingAidsPref.titleRes = R.string.music_apps_use_hearing_aids;
            hearingAidsPref.summaryRes = R.string.pref_music_apps_use_hearing_aids_summary;
            hearingAidsPref.iconRes = R.drawable.ic_ip_cat_music;
            // Defaults to checked when the key is absent.
            hearingAidsPref.defaultChecked = true;
            // Wrap whatever listener is already set so changes are tracked
            ChangeListener hearingAidsListener = hearingAidsPref.onChangeListener;
            hearingAidsPref.onChangeListener = new TrackingListener(hearingAidsListener, this, "hearing_aids", 0);
            builder.add(hearingAidsPref);
        }
        CategoryItem wellbeingCategory = new CategoryItem("KEY_FEATURES_CATEGORY_DIGITAL_WELLBEING");
        wellbeingCategory.titleRes = R.string.pref_category_digital_wellbeing;
        builder.add(wellbeingCategory);
        // Static flag read at build time. When it is off, no row is added and usageBreakerPref
        // stays null.
        if (FeatureFlags.usageBreakerEnabled) {
            PreferenceItem usageBreakerPref = new PreferenceItem("dralalio.launcher.key.ENABLE_USAGE_BREAKER");
            usageBreakerPref.summaryOnRes = -1;
            usageBreakerPref.title = this.formatTitle(activity, R.string.usage_breaker);
            usageBreakerPref.summaryRes = R.string.pref_usage_breaker_summary;
            usageBreakerPref.iconRes = R.drawable.ic_ip_act_timer;
            ToggleMediaAction usageBreakerHandler = new ToggleMediaAction(this, 1);
            usageBreakerPref.onChangeListener = new TrackingListener(usageBreakerHandler, this, "usage_breaker", 0);
            builder.add(usageBreakerPref);
            this.usageBreakerPref = usageBreakerPref;
        }
        // The row is built except on the checked device or when the remote flag equals
        // Boolean.FALSE. An unset flag that comes back null, or any other value, still shows the
        // row.
        if (!Equality.areEqual(device, "jagar")
                && !Equality.areEqual(RemoteFlags.get("allow_notification_summary"), Boolean.FALSE)) {
            NotificationListener.Companion.getClass();
            // The listener instance may be absent. In that case there is no cleaner and no arrival
            // text.
            NotificationListener listener = NotificationListenerHolder.getInstance();
            b.NotificationCleaner cleaner;
            if (listener != null) {
                cleaner = listener.cleaner;
            } else {
                cleaner = null;
            }
            String arrivalText;
            if (cleaner != null) {
                arrivalText = cleaner.getArrivalText();
            } else {
                arrivalText = null;
            }
            Context context = this.context;
            String summary;
            // Low RAM takes priority even when arrival text exists. Otherwise arrival text is
            // joined to the base summary through the middot concatenation string, and with no
            // arrival text the plain summary is used.
            if (!previewsSupported) {
                summary = context.getString(R.string.pref_notifications_unsupported_low_ram);
            } else if (arrivalText != null) {
                summary = EmailTextBuilder.buildText(context, R.string.concatenation_middot, 0,
                        R.string.pref_notification_summary_summary, arrivalText, null, 18);
            } else {
                summary = context.getString(R.string.pref_notification_summary_summary);
            }
            PreferenceItem summaryPref = new PreferenceItem("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED");
            summaryPref.summaryOnRes = -1;
            summaryPref.iconRes = R.drawable.ic_ip_act_inbox;
            summaryPref.titleRes = R.string.notification_summary;
            // Set as a ready string rather than a resource id, because it can contain runtime
            // arrival text.
            summaryPref.summary = summary;
            summaryPref.enabled = previewsSupported;
            summaryPref.refresh();
            // The default comes from the listener state, so it is false when no listener instance
            // exists.
            summaryPref.defaultChecked = this.isNotificationSummaryEnabled();
            ToggleHandler summaryHandler = new ToggleHandler(this, 1);
            summaryPref.onChangeListener = new TrackingListener(summaryHandler, this, "notification_summary", 0);
            builder.add(summaryPref);
            this.notificationSummaryPref = summaryPref;
        }
        CategoryItem appOrganizationCategory = new CategoryItem("KEY_FEATURES_CATEGORY_APP_ORGANIZATION");
        appOrganizationCategory.titleRes = R.string.pref_category_app_organization;
        builder.add(appOrganizationCategory);
        LinkItem hiddenApps = new LinkItem("KEY_HIDDEN_APPS");
        hiddenApps.titleRes = R.string.pref_hide_apps_title;
        hiddenApps.summaryRes = R.string.pref_hide_apps_summary;
        hiddenApps.iconRes = R.drawable.ic_ip_act_eye_crossed;
        FeatureRowHandler hiddenAppsHandler = new FeatureRowHandler(this, 0);
        hiddenApps.onClickListener = new TrackingListener(this, "hidden_apps", hiddenAppsHandler);
        // hiddenApps gets no builder.add of its own here. It is passed only to this helper, whose
        // return value becomes the folders row.
        LinkItem folders = LinkItems.addAndCreate(builder, hiddenApps, "KEY_POP_UPS_EXPLANATION");
        folders.titleRes = R.string.pref_folders_title;
        folders.summaryRes = R.string.pref_folders_summary;
        folders.iconRes = R.drawable.ic_ip_act_folder;
        RouteHandler foldersHandler = new RouteHandler(this, 0);
        folders.onClickListener = new TrackingListener(this, "folders", foldersHandler);
        builder.add(folders);
        PreferenceItem mostUsedPref = new PreferenceItem("dralalio.launcher.key.SHOW_MOST_USED_APPS");
        mostUsedPref.summaryOnRes = -1;
        mostUsedPref.defaultChecked = true;
        mostUsedPref.titleRes = R.string.pref_show_most_used;
        mostUsedPref.summaryRes = R.string.pref_show_most_used_summary_v2;
        mostUsedPref.iconRes = R.drawable.ic_unthemed_suggestion;
        // This row and smart sort set an onClickListener and then wrap whatever onChangeListener
        // the row already holds.
        mostUsedPref.onClickListener = new ChangeHandler(this);
        ChangeListener mostUsedListener = mostUsedPref.onChangeListener;
        mostUsedPref.onChangeListener = new TrackingListener(mostUsedListener, this, "most_used_apps", 0);
        builder.add(mostUsedPref);
        PreferenceItem smartSortPref = new PreferenceItem("dralalio.launcher.key.SMART_SORT");
        smartSortPref.summaryOnRes = -1;
        smartSortPref.defaultChecked = true;
        smartSortPref.titleRes = R.string.pref_smart_sort;
        smartSortPref.summaryRes = R.string.pref_smart_sort_summary_v3;
        smartSortPref.iconRes = R.drawable.ic_ip_act_timer;
        smartSortPref.onClickListener = new WidgetHandler(this, 1);
        ChangeListener smartSortListener = smartSortPref.onChangeListener;
        smartSortPref.onChangeListener = new TrackingListener(smartSortListener, this, "smart_sort", 0);
        builder.add(smartSortPref);
        CategoryItem smartSearchCategory = new CategoryItem("KEY_FEATURES_CATEGORY_SMART_SEARCH");
        smartSearchCategory.titleRes = R.string.pref_category_smart_search;
        builder.add(smartSearchCategory);
        LinkItem search = new LinkItem("KEY_SEARCH");
        search.titleRes = R.string.pref_category_smart_search;
        search.summaryRes = R.string.pref_smart_search_summary;
        search.iconRes = R.drawable.ic_ip_act_search;
        RouteHandler searchHandler = new RouteHandler(this, 2);
        search.onClickListener = new TrackingListener(this, "search", searchHandler);
        builder.add(search);
        CategoryItem gesturesCategory = new CategoryItem("KEY_FEATURES_CATEGORY_SHORTCUTS_GESTURES");
        gesturesCategory.titleRes = R.string.pref_category_shortcuts_gestures;
        builder.add(gesturesCategory);
        // Its change goes through an ActionFactory built with 4, not through a handler that holds
        // this page.
        PreferenceItem niagaraButtonPref = new PreferenceItem("dralalio.launcher.key.GOOGLE_BUTTON");
        niagaraButtonPref.summaryOnRes = -1;
        niagaraButtonPref.titleRes = R.string.niagara_button;
        niagaraButtonPref.summaryRes = R.string.pref_niagara_button_summary_v2;
        niagaraButtonPref.iconRes = R.drawable.ic_ip_act_niagara_button;
        ActionFactory niagaraButtonAction = new ActionFactory(4);
        niagaraButtonPref.onChangeListener = new TrackingListener(niagaraButtonAction, this, "niagara_button", 0);
        builder.add(niagaraButtonPref);
        PermissionChecker lockChecker;
        PermissionChecker lockCheckerCopy = lockChecker = this.lockScreenSettings;
        // This cast requires lockScreenSettings to be a LockScreenActionController. The row is
        // built only when the controller has root or uses the workaround.
        LockScreenActionController lockController = (LockScreenActionController) lockChecker;
        if (lockController.hasRoot || lockController.useWorkaround) {
            PreferenceItem lockPref = new PreferenceItem("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED");
            lockPref.summaryOnRes = -1;
            lockPref.title = this.formatTitle(activity, R.string.pref_lock_screen_implementation_title_v2);
            Context context = this.context;
            String implementationSummary = context.getString(R.string.pref_lock_screen_implementation_summary_v2);
            // Without root, which here means the workaround path, root_required is joined before
            // the implementation summary through the middot string. With root the summary is the
            // implementation text alone.
            lockPref.summary = !((LockScreenActionController) lockCheckerCopy).hasRoot
                    ? EmailTextBuilder.buildText(context, R.string.concatenation_middot,
                    R.string.root_required, 0, null, implementationSummary, 12) : implementationSummary;
            lockPref.iconRes = R.drawable.ic_ip_act_power_settings;
            // The row's own handler is set first and then wrapped, so the tracking listener
            // delegates to it.
            lockPref.onChangeListener = new FeatureRowHandler(this, 2);
            ChangeListener lockListener = lockPref.onChangeListener;
            lockPref.onChangeListener = new TrackingListener(lockListener, this, "lock_screen", 0);
            builder.add(lockPref);
            this.lockScreenPref = lockPref;
        }
        CategoryItem advancedCategory = new CategoryItem("KEY_FEATURES_CATEGORY_ADVANCED");
        advancedCategory.titleRes = R.string.pref_advanced;
        builder.add(advancedCategory);
        LinkItem widgets = new LinkItem("KEY_WIDGETS");
        widgets.titleRes = R.string.pref_custom_widget_add;
        widgets.iconRes = R.drawable.ic_ip_act_widget;
        WidgetHandler widgetHandler = new WidgetHandler(this, 0);
        widgets.onClickListener = new TrackingListener(this, "add_widget", widgetHandler);
        // Same helper pattern as folders: widgets gets no separate builder.add, and the helper
        // returns the move-home-widget row.
        LinkItem moveHomeWidget = LinkItems.addAndCreate(builder, widgets, "KEY_MOVE_HOME_WIDGET");
        moveHomeWidget.titleRes = R.string.pref_move_home_widget;
        moveHomeWidget.iconRes = R.drawable.ic_ip_act_arrows_vertical;
        ToggleMediaAction moveHomeWidgetHandler = new ToggleMediaAction(this, 0);
        moveHomeWidget.onClickListener = new TrackingListener(this, "move_home_widget", moveHomeWidgetHandler);
        builder.add(moveHomeWidget);
        PreferenceItem batteryPref = new PreferenceItem("dralalio.launcher.key.SHOW_BATTERY");
        batteryPref.summaryOnRes = -1;
        // The only row marked non-persistent. Its checked state starts from isBatteryEnabled,
        // which includes the device info gate.
        batteryPref.persistent = false;
        batteryPref.defaultChecked = this.isBatteryEnabled();
        batteryPref.titleRes = R.string.pref_show_battery;
        batteryPref.iconRes = R.drawable.ic_ip_act_battery_high;
        ToggleHandler batteryHandler = new ToggleHandler(this, 0);
        batteryPref.onChangeListener = new TrackingListener(batteryHandler, this, "battery", 0);
        builder.add(batteryPref);
        this.batteryPref = batteryPref;
        // Exactly one of the two layout rows is added, chosen by the is_tablet boolean resource:
        // two-column layout on tablets, landscape rotation otherwise.
        if (activity.getResources().getBoolean(R.bool.is_tablet)) {
            PreferenceItem twoColumnPref = new PreferenceItem("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN");
            twoColumnPref.summaryOnRes = -1;
            twoColumnPref.defaultChecked = true;
            twoColumnPref.titleRes = R.string.pref_large_screen_two_column_layout_title_v2;
            twoColumnPref.summaryRes = R.string.pref_large_screen_two_column_layout_summary;
            twoColumnPref.iconRes = R.drawable.ic_ip_act_two_colums;
            BillingConfig twoColumnAction = new BillingConfig(4);
            twoColumnPref.onChangeListener = new TrackingListener(twoColumnAction, this, "two_column_layout", 0);
            builder.add(twoColumnPref);
        } else {
            PreferenceItem landscapePref = new PreferenceItem("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE");
            landscapePref.summaryOnRes = -1;
            landscapePref.defaultChecked = false;
            landscapePref.titleRes = R.string.pref_allow_home_screen_rotation;
            landscapePref.summaryRes = R.string.pref_allow_home_screen_rotation_summary;
            landscapePref.iconRes = R.drawable.ic_ip_act_autorotate;
            ChangeListener landscapeListener = landscapePref.onChangeListener;
            landscapePref.onChangeListener = new TrackingListener(landscapeListener, this, "landscape_mode", 0);
            builder.add(landscapePref);
        }
        PreferenceItem hapticPref = new PreferenceItem("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK");
        hapticPref.defaultChecked = true;
        hapticPref.titleRes = R.string.pref_allow_haptic_feedback;
        hapticPref.summaryRes = R.string.pref_allow_haptic_feedback_summary_off;
        // The only toggle here with a real summaryOnRes. Every other toggle sets it to -1, while
        // this row keeps separate texts in summaryRes and summaryOnRes.
        hapticPref.summaryOnRes = R.string.pref_allow_haptic_feedback_summary_on;
        hapticPref.iconRes = R.drawable.ic_ip_act_vibrate;
        ValueListener hapticListener = new ValueListener(27, this);
        hapticPref.onChangeListener = new TrackingListener(hapticListener, this, "haptic_feedback", 0);
        builder.add(hapticPref);
        // The child screen is built only after all rows are added, then attached to the caller's
        // builder and also returned.
        PreferenceScreen screen = builder.build();
        preferenceScreenBuilder.add(screen);
        return screen;
    }

    /**
     * Both the stored key (false when absent) and deviceInfo's enabled flag must be true. With the
     * key absent, && short-circuits and device info is never read.
     */
    public final boolean isBatteryEnabled() {
        return this.sharedPrefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false)
                && ((DeviceInfoProvider) this.deviceInfo).getInfo().enabled;
    }

    /**
     * Same rule as battery. Stored true with device info disabled gives false.
     */
    public final boolean isCalendarEventsEnabled() {
        return this.sharedPrefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false)
                && ((DeviceInfoProvider) this.deviceInfo).getInfo().enabled;
    }

    /**
     * Stored flag AND the listener being enabled according to NotificationDotsManager.
     */
    public final boolean isMediaPlayerEnabled() {
        return this.sharedPrefs.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", false)
                && ((NotificationDotsManager) this.featureSettings).isListenerEnabled();
    }

    /**
     * Ignores the NOTIFICATION_BATCHING_ENABLED key entirely. It is true only when a listener
     * instance exists, that instance has a non-null cleaner, and NotificationDotsManager reports
     * the listener enabled.
     */
    public final boolean isNotificationSummaryEnabled() {
        NotificationListener.Companion.getClass();
        NotificationListener listener = NotificationListenerHolder.getInstance();
        return (listener != null ? listener.cleaner : null) != null
                && ((NotificationDotsManager) this.featureSettings).isListenerEnabled();
    }

    /**
     * Stored weather flag, default false, combined with the device info gate like battery and
     * calendar.
     */
    public final boolean isWeatherEnabled() {
        return this.sharedPrefs.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false)
                && ((DeviceInfoProvider) this.deviceInfo).getInfo().enabled;
    }
}
