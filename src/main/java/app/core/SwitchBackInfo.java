package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The set-as-default sheets' note on switching back, which they add after their tiles and before their
 * buttons when it is asked for (DefaultLauncherPrompts; SettingsDialogAction names it
 * DefaultLauncherHelper.addSwitchBackInfo): where the default home app is changed again. The wording is a
 * guess: no file shows it.
 */
public final class SwitchBackInfo {
    private SwitchBackInfo() {
    }

    public static void add(PlaygroundPage sheet) {
        Context context = sheet.context;
        PlaygroundPage.addMessage(sheet, context.getString(R.string.set_default_launcher_why_switch_dialog_switch_back_description,
                context.getString(R.string.default_apps_settings_path)), false, 14);
    }
}
