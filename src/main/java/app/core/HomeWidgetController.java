/*
 * Drives a home-screen header that shows weather, battery and calendar details beside time and
 * date labels. It creates or tears down three optional parts: a WeatherManager, a BatteryMonitor
 * and a CalendarEventsController. Each part exists only while its preference is on and the device
 * flags report visible. Every time a part appears or disappears, updateDisplay rebuilds the shared
 * EventInfo snapshot and notifies the pager listeners. While CalendarSettingsImpl.enabled is set,
 * time, labels and widget content come from that settings object or fixed values instead of the
 * live sources.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class HomeWidgetController implements TimeInfo, OnboardingEventListener, SharedPreferences.OnSharedPreferenceChangeListener, DateDisplay {
    /**
     * One PropertyReference entry whose getter descriptor names a boolean showDate accessor at
     * index 0.
     */
    public static final ConsentProperty[] propertyDelegates = {new PropertyReference(HomeWidgetController.class, "showDate", "getShowDate()Z", 0)};
    /**
     * Null while calendar events are off; refreshWidgets is the only place that creates or
     * disposes it, as with weatherUpdater and batteryMonitor.
     */
    public CalendarEventsController calendarWatcher;
    /**
     * Cached copy of the preference, refreshed in onSharedPreferenceChanged without rebuilding any
     * widget part.
     */
    public boolean calendarOpenDirectly;
    public BatteryMonitor batteryMonitor;
    public final FolderController context;
    public final AppDependencies calendarDependencies;
    public final ScopeHolder environment;
    public final CalendarSettings calendarSettings;
    public final SettingsNavigator eventBus;
    public final LocalDateTimeFormatter resources;
    public final ObservableValue showDate;
    /**
     * Snapshot read by getState; replaced as a whole in updateDisplay rather than mutated.
     */
    public EventInfo state;
    public final ClockSource settingsStore;
    public final SharedPreferences preferences;
    public WeatherManager weatherUpdater;
    public final WeatherSources weatherSources;
    /**
     * Listeners told through onUpdate after every snapshot rebuild.
     */
    public final ListenerList pager;

    public HomeWidgetController(SharedPreferences preferences, ClockSource settingsStore, FolderController context, LocalDateTimeFormatter resources, WeatherSources weatherSources, AppDependencies calendarDependencies, ScopeHolder environment, CalendarSettings calendarSettings, SettingsNavigator eventBus) {
        this.preferences = preferences;
        this.settingsStore = settingsStore;
        this.context = context;
        this.resources = resources;
        this.weatherSources = weatherSources;
        this.calendarDependencies = calendarDependencies;
        this.environment = environment;
        this.calendarSettings = calendarSettings;
        this.eventBus = eventBus;
        // Defaults to true when the SHOW_CALENDAR preference is absent.
        this.showDate = new ObservableValue(DescriptorStringBuilder.getBooleanPref(preferences, "dralalio.launcher.key.SHOW_CALENDAR", true), new ValueListener(3, this));
        // All-null placeholder so getState never returns null before the first updateDisplay.
        this.state = new EventInfo(null, null, null);
        this.calendarOpenDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
        this.pager = new ListenerList();
        // Attaching before refreshWidgets lets the first refresh read the current visibility
        // flags; the listeners registered afterwards only handle later changes.
        ClockSource.attach(settingsStore, this);
        refreshWidgets();
        preferences.registerOnSharedPreferenceChangeListener(this);
        ((TimeTextFormatter) resources).listeners.addListener(this);
        ((CalendarSettingsImpl) calendarSettings).changeListeners.addListener(this);
    }

    /**
     * Resolves the default alarms activity; if none resolves, packageName stays null and the plain
     * SHOW_ALARMS intent is still handed to startActivitySafely.
     */
    public static void openClock(View view) {
        Context context = view.getContext();
        Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
        PackageManager packageManager = context.getPackageManager();
        String packageName = null;
        ComponentName resolveActivity = intent.resolveActivity(packageManager);
        if (resolveActivity != null) {
            packageName = resolveActivity.getPackageName();
        }
        // Samsung's clock app is opened through its launcher activity instead
        if (packageName != null && packageName.hashCode() == 138102030 && packageName.equals("com.sec.android.app.clockpackage")) {
            // Replaces the alarms intent with an explicit MAIN/LAUNCHER intent aimed at that
            // package's main class.
            intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
            intent.addCategory("android.intent.category.LAUNCHER");
        }
        AppUtils.startActivitySafely(intent, context, view);
    }

    @Override
    public final void onCalendarChanged() {
        updateDisplay();
    }

    /**
     * Each part's desired state is its preference AND the visible flag. For example,
     * WEATHER_ENABLED true but visible false makes weatherEnabled false, so an existing
     * weatherUpdater is torn down. A part is only touched when its desired state differs from
     * whether its instance exists, so repeated calls with unchanged settings change nothing.
     */
    public final void refreshWidgets() {
        boolean visible = ((DeviceInfoProvider) this.settingsStore).getFlags().visible;
        boolean weatherEnabled = this.preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && visible;
        // Stays true when the calendar branch runs; otherwise it takes partChanged. updateDisplay
        // therefore runs only if at least one of the three parts was created or removed.
        boolean changed = true;
        boolean batteryEnabled = this.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && visible;
        boolean calendarEnabled = this.preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && visible;
        WeatherManager weatherManager = this.weatherUpdater;
        boolean hasWeather = weatherManager != null;
        boolean partChanged = false;
        if (weatherEnabled != hasWeather) {
            if (weatherEnabled) {
                WeatherSources weatherSources = this.weatherSources;
                // Built from every WeatherSources field; the listener is set before the manager is
                // stored so its callbacks reach this controller.
                WeatherManager newWeatherManager = new WeatherManager(weatherSources.apiKey, weatherSources.cacheDir, weatherSources.locale, weatherSources.units, weatherSources.timeoutMs, weatherSources.baseUrl, weatherSources.parser, weatherSources.cache, weatherSources.retryPolicy, weatherSources.clock, weatherSources.logger, weatherSources.tipsVariant, weatherSources.highlightVariant, weatherSources.paywallVariant);
                newWeatherManager.weatherListener = this;
                this.weatherUpdater = newWeatherManager;
            } else {
                if (weatherManager != null) {
                    // Teardown cancels any running refresh job, drops the ENTER_LOCATION
                    // subscription, and detaches from time-zone and preference listeners, so the
                    // discarded manager gets no further callbacks.
                    kotlinx.coroutines.Job updateJob = weatherManager.refreshJob;
                    if (updateJob != null) {
                        updateJob.cancel(null);
                    }
                    weatherManager.getEventBus().updateSubscription(MessageKey.ENTER_LOCATION, weatherManager);
                    ((TimeZoneMonitor) weatherManager.getSettings()).listeners.remove(weatherManager);
                    weatherManager.preferences.unregisterOnSharedPreferenceChangeListener(weatherManager);
                }
                this.weatherUpdater = null;
            }
            partChanged = true;
        }
        BatteryMonitor batteryMonitor = this.batteryMonitor;
        boolean hasBattery = batteryMonitor != null;
        BatteryMonitor newBatteryMonitor = null;
        if (batteryEnabled != hasBattery) {
            if (batteryEnabled) {
                // A fresh monitor bound to this controller; it is published through the assignment
                // below.
                newBatteryMonitor = new BatteryMonitor(this);
            } else {
                if (batteryMonitor != null) {
                    BitmapScaler.reset(batteryMonitor.form, null);
                    batteryMonitor.owner.listeners.removeListener(batteryMonitor);
                    // Android throws if a receiver that is not registered is unregistered, so the
                    // flag guards the call and is cleared afterwards.
                    if (batteryMonitor.registered) {
                        batteryMonitor.appContext.unregisterReceiver(batteryMonitor);
                        batteryMonitor.registered = false;
                    }
                }
                newBatteryMonitor = null;
            }
            this.batteryMonitor = newBatteryMonitor;
            partChanged = true;
        }
        CalendarEventsController calendarEventsController = this.calendarWatcher;
        boolean hasCalendar = calendarEventsController != null;
        if (calendarEnabled != hasCalendar) {
            if (calendarEnabled) {
                AppDependencies calendarDependencies = this.calendarDependencies;
                // Assembled from the AppDependencies fields, with this controller as owner.
                calendarEventsController = new CalendarEventsController(this, calendarDependencies.owner, calendarDependencies.context, calendarDependencies.preferences, calendarDependencies.clock, calendarDependencies.store, calendarDependencies.client, calendarDependencies.registry, calendarDependencies.listener, (OnboardingRepository) calendarDependencies.scheduler, calendarDependencies.logger);
            } else {
                if (calendarEventsController != null) {
                    // Detaches the controller from preferences, the permission cache, time-zone
                    // and terms listeners, the GRANT_CALENDAR_PERMISSION subscription and the
                    // calendar content observer before dropping it.
                    calendarEventsController.preferences.unregisterOnSharedPreferenceChangeListener(calendarEventsController);
                    ((PermissionRequester) calendarEventsController.permissionChecker).getCache().removeListener(calendarEventsController);
                    ((TimeZoneMonitor) calendarEventsController.folderController).listeners.remove(calendarEventsController);
                    ((TermsHolder) calendarEventsController.termsController).listeners.removeListener(calendarEventsController);
                    calendarEventsController.requirementRegistry.updateSubscription(MessageKey.GRANT_CALENDAR_PERMISSION, calendarEventsController);
                    calendarEventsController.context.getContentResolver().unregisterContentObserver(calendarEventsController.calendarObserver);
                }
                calendarEventsController = null;
            }
            this.calendarWatcher = calendarEventsController;
        } else {
            changed = partChanged;
        }
        if (changed) {
            updateDisplay();
        }
    }

    /**
     * Picks the three snapshot parts. While enabled, weather cycles through the action's launcher
     * items by retryCount modulo the list size; for example, retryCount 7 with 3 items picks index
     * 1. Battery is then a fixed "100%" label and the calendar part stays null. Otherwise each
     * part comes from its live instance, or is null when that part is off.
     */
    public final void updateDisplay() {
        boolean enabled = ((CalendarSettingsImpl) this.calendarSettings).enabled;
        WeatherManager weatherManager = this.weatherUpdater;
        EventSnapshot eventTitle = null;
        LauncherItem launcherItem;
        if (enabled) {
            if (weatherManager != null) {
                ArrayList launcherItems = weatherManager.action.getLauncherItems();
                launcherItem = (LauncherItem) launcherItems.get(weatherManager.retryCount % launcherItems.size());
            } else {
                launcherItem = null;
            }
        } else if (weatherManager != null) {
            launcherItem = weatherManager.nextUpdate;
        } else {
            launcherItem = null;
        }
        BatteryLabel batteryLabel;
        if (enabled) {
            batteryLabel = new BatteryLabel("100%", false);
        } else {
            BatteryMonitor batteryMonitor = this.batteryMonitor;
            batteryLabel = batteryMonitor != null ? batteryMonitor.eventTitle : null;
        }
        if (!enabled) {
            CalendarEventsController calendarEventsController = this.calendarWatcher;
            if (calendarEventsController != null) {
                eventTitle = calendarEventsController.eventState;
            }
        }
        this.state = new EventInfo(launcherItem, batteryLabel, eventTitle);
        ArrayList items = this.pager.items;
        // Walking from the last index down means a listener that removes itself during onUpdate
        // does not shift the entries still to be visited.
        for (int size = items.size() - 1; -1 < size; size--) {
            ((PagerListener) items.get(size)).onUpdate();
        }
    }

    @Override
    public final void onStateChanged(SettingsChangeEvent event) {
        // Settings events can change the visible flag, so parts are re-evaluated rather than only
        // redrawn.
        refreshWidgets();
    }

    public final void loadEvents() {
        SettingsScreen2 settingsScreen = this.eventBus.getSettingsScreen();
        // Queues a SettingsScreenBuilder for the current settings screen on its batch rather than
        // running it immediately.
        BatchSettings.submit(settingsScreen.batchSettings, new SettingsScreenBuilder(settingsScreen, 5));
    }

    public final void loadCalendar() {
        WeatherManager weatherManager = this.weatherUpdater;
        ScopeHolder scopeHolder = this.environment;
        // A dialog continuation is shown instead of the forecast when onboarding flag 2 is
        // visible, or when calendar read permission is missing and there is no weather manager.
        // Otherwise the forecast job runs with the grant result and the hourly interval, timeout,
        // retries and backoff.
        boolean isFlagVisible = ((OnboardingController) scopeHolder.onboarding).isFlagVisible(2L);
        boolean isGranted = ((PermissionRequester) scopeHolder.permissions).isGranted("android.permission.READ_CALENDAR");
        BatchSettings batch = scopeHolder.batch;
        if (isFlagVisible || (!isGranted && weatherManager == null)) {
            BatchSettings.submit(batch, new DialogContinuation(16, scopeHolder, this));
            return;
        }
        HourlyConfig hourlyConfig = scopeHolder.hourlyConfig;
        ActionDispatcher7.show(batch, new HourlyForecastJob(scopeHolder, this, weatherManager, isGranted, hourlyConfig.interval, hourlyConfig.timeout, hourlyConfig.retries, hourlyConfig.backoff));
    }

    @Override
    public final LocalDateTime getCurrentTime() {
        CalendarSettingsImpl calendarSettingsImpl = (CalendarSettingsImpl) this.calendarSettings;
        // Uses the settings' own clock while enabled, otherwise the time held by the folder
        // controller's TimeZoneMonitor.
        return calendarSettingsImpl.enabled ? calendarSettingsImpl.currentTime() : ((TimeZoneMonitor) this.context).localTime;
    }

    @Override
    public final String getTimeLabel() {
        CalendarSettingsImpl calendarSettingsImpl = (CalendarSettingsImpl) this.calendarSettings;
        boolean enabled = calendarSettingsImpl.enabled;
        LocalDateTimeFormatter localDateTimeFormatter = this.resources;
        // While enabled, the label is formatted fresh from the settings' time; otherwise the
        // formatter's cached timeLabel is returned.
        return enabled ? LocalDateTimeFormatter.formatTime(localDateTimeFormatter, calendarSettingsImpl.currentTime()) : ((TimeTextFormatter) localDateTimeFormatter).timeLabel;
    }

    @Override
    public final String getDateLabel() {
        CalendarSettingsImpl calendarSettingsImpl = (CalendarSettingsImpl) this.calendarSettings;
        boolean enabled = calendarSettingsImpl.enabled;
        LocalDateTimeFormatter localDateTimeFormatter = this.resources;
        // Same split as getTimeLabel: a fresh date format while enabled, the cached dateLabel
        // otherwise.
        return enabled ? ((TimeTextFormatter) localDateTimeFormatter).formatDate(calendarSettingsImpl.currentTime()) : ((TimeTextFormatter) localDateTimeFormatter).dateLabel;
    }

    @Override
    public final String getDateText(boolean ignored) {
        // The flag is not read; the result is always the date part of getCurrentTime, run through
        // the formatter's dateFormatter rather than the cached label.
        LocalDateTime currentTime = getCurrentTime();
        TimeTextFormatter timeTextFormatter = (TimeTextFormatter) this.resources;
        LocalDate localDate = currentTime.toLocalDate();
        DateTimeFormatter dateTimeFormatter = timeTextFormatter.dateFormatter;
        return dateTimeFormatter.format(localDate);
    }

    @Override
    public final boolean isShowDate() {
        // The cast unboxes, so current must hold a non-null Boolean.
        return (Boolean) this.showDate.current;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored. The three widget keys fall through to refreshWidgets,
        // CALENDAR_OPEN_DIRECTLY only updates its field, and any other key does nothing.
        if (key != null) {
            switch (key) {
                case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
                    break;
                case "dralalio.launcher.key.SHOW_BATTERY":
                    break;
                case "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY":
                    this.calendarOpenDirectly = sharedPreferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
                    return;
                case "dralalio.launcher.key.WEATHER_ENABLED":
                    break;
                default:
                    return;
            }
            refreshWidgets();
        }
    }

    @Override
    public final EventInfo getState() {
        return this.state;
    }

    @Override
    public final boolean isCompact() {
        // Reads the formatter's compact flag directly; this controller keeps no copy of it.
        return ((TimeTextFormatter) this.resources).compact;
    }
}
