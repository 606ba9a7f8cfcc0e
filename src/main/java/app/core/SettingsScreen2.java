/*
 * Holds the services a settings screen works with, all passed to the constructor and kept in final
 * fields. It builds two helpers from them: the calendar events setting from the share target and
 * batch settings, and the quiet-mode helper from the font query and scope. Two timing constants
 * are computed once when the class loads. A static method closes whichever activity is current.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

public final class SettingsScreen2 {
   public static final double angleStep;
   public static final SettingsCompanion Companion = new SettingsCompanion();
   public static final long timeoutNanos;
   public final SearchScreen navigator;
   public final CoroutineScope2 scope;
   public final SharedPreferences preferences;
   public final ItemFilter filter;
   public final BatchSettings batchSettings;
   public final ClockSource clockSource;
   public final ClipboardStore clipboard;
   public final Marker9 marker;
   public final Reporter reporter;
   public final Callbacks callbacks;
   public final NotificationOnboardingController notificationController;
   public final ShareTarget shareTarget;
   public final FolderController folders;
   public final TimeFormatter timeFormatter;
   public final FontSettings fontSettings;
   public final WidgetCreator widgetCreator;
   public final RequestQueue requestQueue;
   public final PermissionKey permissionKey;
   public final ItemBinder binder;
   public final FontQuery fontQuery;
   public final ChainHost chainHost;
   /** The calendar events setting, which the calendar events tile refreshes (PreferenceToggleHandler 2). */
   public final CalendarEventsSetting updater;
   /** Locks or opens the private space (WidgetActionHandler 0 and 4), through the user profiles (fontQuery). */
   public final QuietModeHelper quietModeHelper;

   static {
      // This must be assigned before angleStep, which the next line derives by scaling this 64 ms
      // duration.
      timeoutNanos = ListFactory.toDuration(64, TimeUnitKind.MILLISECONDS);
      // share of a full turn (2π) covered per interval, one turn every 10 000 ms
      angleStep = timeoutNanos * 6.283185307179586 / 10000.0;
   }

   public SettingsScreen2(SearchScreen navigator, CoroutineScope2 scope, SharedPreferences preferences,
         ItemFilter filter, BatchSettings batchSettings, ClockSource clockSource,
         ClipboardStore clipboard, Marker9 marker, Reporter reporter, Callbacks callbacks,
         NotificationOnboardingController notificationController, ShareTarget shareTarget,
         FolderController folders, TimeFormatter timeFormatter, FontSettings fontSettings,
         WidgetCreator widgetCreator, RequestQueue requestQueue, PermissionKey permissionKey,
         ItemBinder binder, FontQuery fontQuery, ChainHost chainHost) {
      this.navigator = navigator;
      this.scope = scope;
      this.preferences = preferences;
      this.filter = filter;
      this.batchSettings = batchSettings;
      this.clockSource = clockSource;
      this.clipboard = clipboard;
      this.marker = marker;
      this.reporter = reporter;
      this.callbacks = callbacks;
      this.notificationController = notificationController;
      this.shareTarget = shareTarget;
      this.folders = folders;
      this.timeFormatter = timeFormatter;
      this.fontSettings = fontSettings;
      this.widgetCreator = widgetCreator;
      this.requestQueue = requestQueue;
      this.permissionKey = permissionKey;
      this.binder = binder;
      this.fontQuery = fontQuery;
      this.chainHost = chainHost;
      // Both helpers are built from the constructor arguments, so they receive exactly the
      // references this screen stores.
      this.updater = new CalendarEventsSetting(shareTarget, batchSettings);
      this.quietModeHelper = new QuietModeHelper(fontQuery, scope);
   }

   /** What the notification summary's app chooser is made from (ViewActionDispatcher 22): the filter and the search's host. */
   public final SearchSnapshot appChooser() {
      // A new snapshot is built on each call, reading transitionIn from the navigator's view state
      // at that moment.
      return new SearchSnapshot(filter, navigator.viewState.transitionIn);
   }

   /**
    * Acts on whatever activity ActivityTracker reports as current; when there is none, nothing
    * happens. A SettingsActivity is always finished, whatever settingsOnly says, while any other
    * activity gets canKeepTask only when settingsOnly is false. For example, settingsOnly true
    * with a non-settings activity in front leaves that activity untouched.
    */
   public static void closeCurrentScreen(boolean settingsOnly) {
      // The cast expects the tracked activity to be an ActivityBase; a null result passes the cast
      // and is caught by the check below.
      ActivityBase current = (ActivityBase) ActivityTracker.INSTANCE.getCurrentActivity();
      if (current != null) {
         if (current instanceof SettingsActivity) {
            ((SettingsActivity)current).finish();
         } else if (!settingsOnly) {
            current.canKeepTask();
         }
      }

   }

}
