/*
 * Fills in a settings dialog or bottom sheet whose content is picked by caseId: case 0 fills a
 * DialogBuilder, cases 1 to 4 and every other value fill a PlaygroundPage. invoke reads live state
 * from the shared SettingsScreen2 (preferences, clockSource device info, notification callbacks,
 * app filter, clipboard) to set each tile's text and starting state. Each tile's handler is built
 * with the same SettingsScreen2 and a small handler number, so the screen that owns this builder
 * also receives the tile actions. Every branch returns UnitResult.INSTANCE once the builder is
 * filled.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

/**
 * One instance describes one sheet, and the same class serves every sheet, so adding a sheet means
 * adding a case and passing its number from the caller.
 */
public final class SettingsScreenBuilder implements ActionFunction {
    // Selects which sheet or dialog this builder fills in.
    public final int caseId;
    /**
     * Read only inside invoke, so every sheet shows preference and listener state as of when it is
     * built, not when this object was created.
     */
    public final SettingsScreen2 settingsScreen;

    /**
     * Both arguments are stored without checks; a null settings screen fails only once invoke
     * dereferences it.
     */
    public SettingsScreenBuilder(SettingsScreen2 settingsScreen2, int i) {
        this.caseId = i;
        this.settingsScreen = settingsScreen2;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        final SettingsScreen2 settingsScreen2 = this.settingsScreen;
        switch (this.caseId) {
            case 0:
                // Case 0 is the only branch that expects a DialogBuilder. Every other case casts
                // obj to PlaygroundPage, so passing the wrong builder type fails with a
                // ClassCastException.
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // The "pro_feature" input class name is set before any content, ahead of the title
                // and controls.
                DialogBuilder.setInputClassName(dialogBuilder, "pro_feature");
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.pref_calendar_filter));
                DialogBuilder.markModified(dialogBuilder);
                DialogBuilder.setCheckbox(dialogBuilder, settingsScreen2.clipboard, false, 6);
                DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_keep_disabled), false, null, 14);
                return unit;
            // Calendar widget sheet: a show-date toggle, an events toggle and a link to the
            // calendar filter.
            case 1:
                PlaygroundPage bottomSheetBuilder = (PlaygroundPage) obj;
                bottomSheetBuilder.showCloseIcon = false;
                Context context2 = bottomSheetBuilder.context;
                bottomSheetBuilder.setTitle(context2.getText(R.string.pref_home_widget_calendar), null);
                CharSequence text = context2.getText(R.string.pref_show_date);
                CharSequence text2 = context2.getText(R.string.pref_calendar_agenda_launch_tip_short);
                // A missing key reads as true here, so the date shows until the user turns it off.
                boolean z = settingsScreen2.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
                // The tile's starting state is read once at build time; later changes go through
                // PreferenceToggleHandler number 1, not through this code.
                PlaygroundPage.addRadioTile(bottomSheetBuilder, "dralalio.launcher.key.SHOW_CALENDAR", text, text2, null, new PreferenceToggleHandler(settingsScreen2, 1), z, 424);
                CharSequence text3 = context2.getText(R.string.pref_calendar_home_events);
                SharedPreferences sharedPreferences = settingsScreen2.preferences;
                // The events tile starts on only if the preference is true and device info reports
                // available, e.g. preference true but unavailable gives off. When the preference
                // is false, getDeviceInfo is not called because of short-circuit evaluation.
                boolean z2 = sharedPreferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && ((LauncherSettingsHolder) settingsScreen2.clockSource).getDeviceInfo().available;
                PlaygroundPage.addRadioTile(bottomSheetBuilder, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", text3, null, new RefreshTask(R.drawable.ic_ip_act_event, null), new PreferenceToggleHandler(settingsScreen2, 2), z2, 292);
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder, "KEY_CALENDAR_FILTER", context2.getText(R.string.pref_calendar_filter), null, new RefreshTask(R.drawable.ic_ip_act_filter, null), new WidgetActionHandler(settingsScreen2, 4), 340);
                return unit;
            case 2:
                PlaygroundPage bottomSheetBuilder2 = (PlaygroundPage) obj;
                // Case 2 builds the notification summary sheet, tagged "notification_summary".
                PlaygroundPage.setMessageStyle(6, bottomSheetBuilder2, "notification_summary");
                bottomSheetBuilder2.showCloseIcon = false;
                Context context3 = bottomSheetBuilder2.context;
                bottomSheetBuilder2.setTitle(context3.getText(R.string.notification_summary), null);
                PlaygroundPage.addMessage(bottomSheetBuilder2, context3.getText(R.string.notification_summary_experimental_note), false, 14);
                // Both caret tiles are informational and are added before any listener check, so
                // they appear whether or not notification access is granted.
                PlaygroundPage.addCaretTile(bottomSheetBuilder2, "reduce_interruptions_info", context3.getText(R.string.notification_summary_reduce_interruptions), context3.getText(R.string.notification_summary_reduce_interruptions_summary), bottomSheetBuilder2.createIdentifier(R.drawable.ic_ip_act_snooze), null, false, 880);
                PlaygroundPage.addCaretTile(bottomSheetBuilder2, "no_missing_out_info", context3.getText(R.string.notification_summary_no_missing_out), context3.getText(R.string.notification_summary_no_missing_out_summary), bottomSheetBuilder2.createIdentifier(R.drawable.ic_ip_act_urgent_message), null, false, 880);
                NotificationListener.Companion companion = NotificationListener.Companion;
                companion.getClass();
                NotificationListener instance = NotificationListenerHolder.getInstance();
                // Without a listener instance, or when the callbacks report the listener is not
                // enabled in settings, control skips to the single allow-access button below.
                if (instance != null && ((NotificationDotsManager) settingsScreen2.callbacks).isListenerInSettings()) {
                    ItemList itemList = ((LauncherModel) settingsScreen2.filter).items;
                    // With no items selected the summary is the plural "select apps" string for a
                    // count of 0; otherwise the selected items are joined into one line.
                    String appsSummary = itemList.isEmpty() ? context3.getResources().getQuantityString(R.plurals.select_apps, 0, 0) : CollectionsHelper.joinToString(itemList, null, null, null, new ActionDispatcher5(20), 31);
                    // The app chooser and the two batching toggles are offered only while the
                    // listener has a live connection.
                    if (instance.connection != null) {
                        PlaygroundPage.addIndicatorTile(bottomSheetBuilder2, "choose_apps", context3.getText(R.string.notification_summary_choose_apps), appsSummary, null, new ViewActionDispatcher(22, settingsScreen2, bottomSheetBuilder2), 472);
                        CharSequence text4 = context3.getText(R.string.notification_summary_include_silent);
                        CharSequence text5 = context3.getText(R.string.notification_summary_include_silent_summary);
                        // Silent notifications are left out of the summary unless this preference
                        // was set.
                        boolean z3 = settingsScreen2.preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
                        PlaygroundPage.addRadioTile(bottomSheetBuilder2, "include_silent", text4, text5, null, new PreferenceToggleHandler(settingsScreen2, 3), z3, 424);
                        CharSequence text6 = context3.getText(R.string.notification_summary_exclude_conversations);
                        CharSequence text7 = context3.getText(R.string.notification_summary_exclude_conversations_summary);
                        // Conversations default to excluded from the summary when the key is
                        // missing.
                        boolean z4 = settingsScreen2.preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
                        PlaygroundPage.addRadioTile(bottomSheetBuilder2, "exclude_conversations", text6, text7, null, new PreferenceToggleHandler(settingsScreen2, 4), z4, 424);
                    }
                    // The enable/disable buttons are added whether or not there is a connection;
                    // the boolean tells the builder which state is current, and the suspend lambda
                    // receives the listener instance it acts on.
                    bottomSheetBuilder2.addEnableDisableButtons(instance.connection != null, new ButtonAction(settingsScreen2, null, 1), new SettingsSuspendLambda(settingsScreen2, instance, null, 4));
                    return unit;
                }
                // Reached only when the listener check above fails, so this sheet then shows the
                // two info tiles plus this one button.
                PlaygroundPage.addPositiveButton(bottomSheetBuilder2, context3.getText(R.string.notification_onboarding_button_allow_notification_access), null, new TaskDispatcher3(settingsScreen2, null, 10), 6);
                return unit;
            case 3:
                PlaygroundPage bottomSheetBuilder3 = (PlaygroundPage) obj;
                // Case 3 is the calendar agenda sheet, which explains the agenda before offering
                // its settings.
                PlaygroundPage.setMessageStyle(6, bottomSheetBuilder3, "calendar_agenda");
                bottomSheetBuilder3.showCloseIcon = false;
                Context context4 = bottomSheetBuilder3.context;
                bottomSheetBuilder3.setTitle(context4.getText(R.string.pref_calendar_agenda_title), null);
                PlaygroundPage.addMessage(bottomSheetBuilder3, context4.getText(R.string.calendar_agenda_dialog_message), false, 14);
                CharSequence text8 = context4.getText(R.string.pref_show_date);
                boolean z5 = settingsScreen2.preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true);
                // Shares the SHOW_CALENDAR key with case 1 but uses handler number 0 and no
                // summary line, so a change to either tile's handling must be kept in step with
                // the other.
                PlaygroundPage.addRadioTile(bottomSheetBuilder3, "dralalio.launcher.key.SHOW_CALENDAR", text8, null, null, new PreferenceToggleHandler(settingsScreen2, 0), z5, 428);
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder3, "KEY_CALENDAR_FILTER", context4.getText(R.string.pref_calendar_filter), null, new RefreshTask(R.drawable.ic_ip_act_filter, null), new WidgetActionHandler(settingsScreen2, 0), 340);
                return unit;
            case 4:
                PlaygroundPage bottomSheetBuilder4 = (PlaygroundPage) obj;
                // Case 4 is the uninstall sheet: a message, a contact tile, an uninstall tile and
                // a cancel button.
                PlaygroundPage.setMessageStyle(6, bottomSheetBuilder4, "uninstall_launcher");
                Context context5 = bottomSheetBuilder4.context;
                bottomSheetBuilder4.setTitle(context5.getText(R.string.uninstall_launcher), null);
                PlaygroundPage.addMessage(bottomSheetBuilder4, context5.getText(R.string.uninstall_launcher_text), false, 14);
                // WidgetActionHandler numbers 1 and 2 decide whether tapping opens contact or
                // uninstall, so swapping them swaps the actions.
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder4, "contact_us", context5.getText(R.string.pref_contact_us), null, bottomSheetBuilder4.createIdentifier(R.drawable.ic_ip_act_mail), new WidgetActionHandler(settingsScreen2, 1), 468);
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder4, "uninstall", context5.getText(R.string.app_options_uninstall), null, bottomSheetBuilder4.createIdentifier(R.drawable.ic_ip_act_delete), new WidgetActionHandler(settingsScreen2, 2), 468);
                PlaygroundPage.addCancelButton(bottomSheetBuilder4);
                return unit;
            default:
                // Holds the two format arguments for the comma-concatenation string built further
                // down; its size must match what that string resource expects.
                Object[] objArr = new Object[2];
                PlaygroundPage bottomSheetBuilder5 = (PlaygroundPage) obj;
                PlaygroundPage.setMessageStyle(6, bottomSheetBuilder5, "agenda");
                bottomSheetBuilder5.showCloseIcon = false;
                Context context6 = bottomSheetBuilder5.context;
                bottomSheetBuilder5.setTitle(context6.getText(R.string.pref_category_home_widget), null);
                // The default branch builds the home widget sheet, starting with the clock style
                // entry.
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder5, "CLOCK_STYLE", context6.getText(R.string.clock_style_dialog_title), null, new RefreshTask(R.drawable.ic_ip_act_clock, null), new ActionDispatcher6(settingsScreen2, 7), 468);
                CharSequence text9 = context6.getText(R.string.pref_home_widget_calendar);
                objArr[0] = context6.getString(R.string.pref_calendar_home_events);
                objArr[1] = context6.getString(R.string.pref_show_date);
                // The summary lists the two calendar options joined by the concatenation_comma
                // resource, e.g. events text then show-date text.
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder5, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", text9, context6.getString(R.string.concatenation_comma, objArr), new RefreshTask(R.drawable.ic_ip_act_calendar, null), new WidgetActionHandler(settingsScreen2, 5), 464);
                CharSequence text10 = context6.getText(R.string.pref_weather);
                // The weather summary joins the location and units labels the same way, through
                // the helper instead of a format call.
                String summary = CardLayoutFactory.concat(context6, R.string.concatenation_comma, R.string.weather_location, R.string.pref_weather_units, null, null, 24);
                RefreshTask refreshTask = new RefreshTask(R.drawable.ic_ip_act_sun, null);
                PreferenceToggleHandler preferenceToggleHandler = new PreferenceToggleHandler(settingsScreen2, 5);
                SharedPreferences sharedPreferences2 = settingsScreen2.preferences;
                ClockSource clockSource = settingsScreen2.clockSource;
                // Weather starts on only when the preference is true and device info reports
                // available, the same rule the calendar events tile uses.
                PlaygroundPage.addRadioTile(bottomSheetBuilder5, "KEY_WEATHER", text10, summary, refreshTask, preferenceToggleHandler, sharedPreferences2.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && ((LauncherSettingsHolder) clockSource).getDeviceInfo().available, 288);
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder5, "KEY_WIDGETS", context6.getText(R.string.pref_custom_widget_add), null, new RefreshTask(R.drawable.ic_ip_act_widget, null), new WidgetActionHandler(settingsScreen2, 6), 468);
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder5, "KEY_MOVE_HOME_WIDGET", context6.getText(R.string.pref_move_home_widget), null, new RefreshTask(R.drawable.ic_ip_act_unfold_more, null), new WidgetActionHandler(settingsScreen2, 7), 468);
                // Read once and used twice: to force the media player tile off and to tell
                // MediaPlayerToggle whether the listener is currently enabled.
                boolean isListenerEnabled = ((NotificationDotsManager) settingsScreen2.callbacks).isListenerEnabled();
                CharSequence text11 = context6.getText(R.string.pref_media_player);
                CharSequence text12 = context6.getText(R.string.pref_media_player_summary);
                // Even with the preference true, the tile shows off while the notification
                // listener is disabled.
                boolean z6 = settingsScreen2.preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) && isListenerEnabled;
                PlaygroundPage.addRadioTile(bottomSheetBuilder5, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", text11, text12, null, new MediaPlayerToggle(isListenerEnabled, settingsScreen2, bottomSheetBuilder5), z6, 424);
                CharSequence text13 = context6.getText(R.string.pref_show_battery);
                // Battery display uses the same availability rule as weather and calendar events.
                boolean z7 = settingsScreen2.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && ((LauncherSettingsHolder) settingsScreen2.clockSource).getDeviceInfo().available;
                PlaygroundPage.addRadioTile(bottomSheetBuilder5, "dralalio.launcher.key.SHOW_BATTERY", text13, null, null, new PreferenceToggleHandler(settingsScreen2, 6), z7, 300);
                // The divider separates the widget content tiles above from the favorites,
                // settings and upgrade entries below.
                bottomSheetBuilder5.addDivider();
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder5, "KEY_EDIT_FAVORITES", context6.getText(R.string.app_options_edit_favorites), null, new RefreshTask(R.drawable.ic_ip_act_star, null), new WidgetActionHandler(settingsScreen2, 8), 468);
                PlaygroundPage.addIndicatorTile(bottomSheetBuilder5, "KEY_SETTINGS_BUTTON", context6.getText(R.string.pref_title), null, new RefreshTask(R.drawable.ic_ip_act_settings, null), new ActionDispatcher6(settingsScreen2, 6), 468);
                // The upgrade entry is only offered while the pro features are unavailable.
                if (!((LauncherSettingsHolder) settingsScreen2.clockSource).getDeviceInfo().available) {
                    // The purchase button model supplies both the tile's title and subtitle, and
                    // LambdaDispatcher keeps that same model to act on a tap.
                    ButtonModel buildPurchaseButton = ((ProPurchaseController) settingsScreen2.clipboard).buildPurchaseButton(2, true);
                    PlaygroundPage.addIndicatorTile(bottomSheetBuilder5, "KEY_NIAGARA_PRO", buildPurchaseButton.text, buildPurchaseButton.secondaryText, new RefreshTask(R.drawable.ic_ip_act_niagara_pro, null), new LambdaDispatcher(19, buildPurchaseButton), 464);
                }
                return unit;
        }
    }
}
