/*
 * Three-argument callback that takes a holder, a view and a Boolean, then picks one settings
 * action by actionId: writing the flag to a preference key, refreshing the updater, requesting a
 * permission, or dispatching a dialog action built from a stored preference. The holder and view
 * are cast but never used, and every branch returns Unit.INSTANCE.
 */
package app.core;

import android.view.View;

public final class PreferenceToggleHandler implements SuspendFunction3 {
    public final int actionId;
    public final SettingsScreen2 context;

    public PreferenceToggleHandler(SettingsScreen2 settingsScreen2, int actionId) {
        this.actionId = actionId;
        this.context = settingsScreen2;
    }

    @Override
    public final Object invoke(Object holderObj, Object viewObj, Object isEnabledObj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        SettingsScreen2 settingsScreen = this.context;
        SmallImageViewHolder smallImageViewHolder = (SmallImageViewHolder) holderObj;
        View view = (View) viewObj;
        Boolean isEnabled = (Boolean) isEnabledObj;
        // Any actionId outside 0 to 5 reaches the default branch; the unboxing cases throw
        // NullPointerException when the flag is null.
        switch (i) {
            case 0: {
                boolean booleanValue = isEnabled.booleanValue();
                Comparisons.putBoolean(settingsScreen.preferences, "dralalio.launcher.key.SHOW_CALENDAR", booleanValue);
                return unit;
            }
            case 1: {
                boolean booleanValue2 = isEnabled.booleanValue();
                Comparisons.putBoolean(settingsScreen.preferences, "dralalio.launcher.key.SHOW_CALENDAR", booleanValue2);
                return unit;
            }
            case 2: {
                // Calling getClass only forces a null check on the flag, whose value this branch
                // ignores.
                isEnabled.getClass();
                settingsScreen.updater.refresh();
                return unit;
            }
            case 3: {
                boolean booleanValue3 = isEnabled.booleanValue();
                Comparisons.putBoolean(settingsScreen.preferences, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", booleanValue3);
                return unit;
            }
            case 4: {
                boolean booleanValue4 = isEnabled.booleanValue();
                Comparisons.putBoolean(settingsScreen.preferences, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", booleanValue4);
                return unit;
            }
            case 5: {
                isEnabled.getClass();
                ((PermissionHolder) settingsScreen.permissionKey).requestPermission();
                return unit;
            }
            default: {
                isEnabled.getClass();
                // Reads SHOW_BATTERY, defaulting to false when unset, and passes it with the
                // screen and code 6 to a SettingsDialogAction dispatched through batchSettings.
                boolean z = settingsScreen.preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false);
                BatchSettings blockingGroup = settingsScreen.batchSettings;
                SettingsDialogAction settingsDialogAction = new SettingsDialogAction(settingsScreen, z, 6);
                ActionDispatcher7.dispatch(blockingGroup, settingsDialogAction);
                return unit;
            }
        }
    }
}
