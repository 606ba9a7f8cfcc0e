package app.core;

/**
 * The calendar events setting as the settings sheets refresh it (SettingsScreen2.updater): refresh opens its
 * dialog (CalendarDialogAction 0) on the batch settings, with the stored state and, while the calendar may not
 * be read yet, the permission's explanation and the button that asks for it.
 */
public final class CalendarEventsSetting {
    public final ShareTarget target;
    public final BatchSettings batchSettings;

    public CalendarEventsSetting(ShareTarget target, BatchSettings batchSettings) {
        this.target = target;
        this.batchSettings = batchSettings;
    }

    public void refresh() {
        boolean enabled = ((OnboardingController) target.controller).preferences
                .getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
        boolean explainPermission = !((PermissionRequester) target.permissionRequester)
                .isGranted("android.permission.READ_CALENDAR");
        BatchSettings.schedule(batchSettings, new CalendarDialogAction(explainPermission, enabled, target));
    }
}
