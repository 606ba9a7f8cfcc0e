package app.core;

import android.content.Context;

/**
 * The dialogs' styled texts under the name that the backup and wallpaper dialogs call: a string
 * resource with its placeholders filled by styled parts (ActivityScopesKt.formatText), and the path
 * to a setting (Checks.buildSettingsPath). The container also hands it out as a service.
 */
public class TextFormatter {

    public static CharSequence formatText(Context context, int resId, Object... args) {
        return ActivityScopesKt.formatText(context, resId, args);
    }

    public static CharSequence formatStyled(Context context, int resId, Object... args) {
        return ActivityScopesKt.formatText(context, resId, args);
    }

    public static CharSequence formatPath(Context context, int... titleRes) {
        return Checks.buildSettingsPath(context, titleRes);
    }
}
