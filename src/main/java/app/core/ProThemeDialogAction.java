/*
 * Fills in a dialog builder that explains a theme needs the pro version. Mode 0 shows a titled
 * message about a theme with pro features. Mode 1 and any other value set a title and a message
 * about going past the free user-theme limit. Both branches attach the activity's clipboard-store
 * checkbox and a back negative button, then return the shared unit value.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemesActivity;

public final class ProThemeDialogAction implements ActionFunction {
    public final int mode;
    public final ThemesActivity activity;

    public ProThemeDialogAction(ThemesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        UnitValue unit = UnitValue.instance;
        ThemesActivity themesActivity = this.activity;
        // The argument must be a DialogBuilder, or the cast throws.
        DialogBuilder builder = (DialogBuilder) obj;
        switch(mode) {
            case 0: {
                ThemesActivityCompanion companion = ThemesActivity.Companion;
                Context context = builder.context;
                DialogBuilder.setMessage(builder, DialogTexts.titledMessage(context, R.string.theme_requires_pro_dialog_title, builder, R.string.theme_contains_pro_features_dialog_message), 6);
                builder.applyCheckbox((ClipboardStore) themesActivity.clipboardStore.getValue(), false);
                DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_back), false, null, 14);
                return unit;
            }
            case 1:
            default: {
                ThemesActivityCompanion companion = ThemesActivity.Companion;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.theme_requires_pro_dialog_title));
                StyledText textTheme = new StyledText(3, themesActivity.getString(R.string.pref_user_themes_title));
                // The user-themes title and the literal limit "3" are passed as styled arguments
                // into the message string.
                DialogBuilder.setMessage(builder, ActivityScopesKt.getStyledString(themesActivity, R.string.theme_beyond_free_limit_dialog_message, textTheme, new StyledText(1, "3")), 6);
                builder.applyCheckbox((ClipboardStore)themesActivity.clipboardStore.getValue(), false);
                DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_back), false, null, 14);
                return unit;
            }
        }
    }
}
