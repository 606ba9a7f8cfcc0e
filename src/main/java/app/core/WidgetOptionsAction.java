/*
 * Fills a DialogBuilder that toggles one widget setting, chosen by type: 0 for two columns on
 * large screens, 1 for swapping the clock with the widget, and any other value for filling the
 * screen with the widget stack. Each case reads the current boolean once when the dialog is built.
 * It then labels the positive button button_disable or button_enable and the negative button
 * button_keep_enabled or button_keep_disabled to match. The positive click goes to a
 * PreferenceClickListener on the same preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class WidgetOptionsAction implements ActionFunction {

    public final SharedPreferences preferences;
    public final int type;

    @Override
    public final Object invoke(Object builder) {
        switch (this.type) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) builder;
                SharedPreferences prefs = this.preferences;
                // Defaults to true, so with the key absent the dialog offers button_disable and
                // button_keep_enabled.
                boolean enabled = prefs.getBoolean("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                Context context = dialogBuilder.context;
                CharSequence text = context.getText(R.string.app_options_widget_two_columns);
                dialogBuilder.setTitle(text);
                CharSequence posText = context.getText(enabled ? R.string.button_disable : R.string.button_enable);
                // Listener index 2 pairs with this case; the swap-clock case uses 1 and the
                // fill-screen case uses 0. This is also the only case passing true as the fourth
                // argument.
                DialogBuilder.setPositiveButton(dialogBuilder, posText, null, true, false, new PreferenceClickListener(prefs, null, 2), 58);
                CharSequence negText = context.getText(enabled ? R.string.button_keep_enabled : R.string.button_keep_disabled);
                DialogBuilder.setNegativeButton(dialogBuilder, negText, false, null, 14);
                break;
            case 1:
                DialogBuilder dialog = (DialogBuilder) builder;
                SharedPreferences prefs2 = this.preferences;
                // Defaults to false, so with the key absent the labels are button_enable and
                // button_keep_disabled.
                boolean enabled3 = prefs2.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                Context context2 = dialog.context;
                CharSequence text2 = context2.getText(R.string.widget_replace_clock);
                dialog.setTitle(text2);
                // This case and the fill-screen case show a tutorial image through the
                // widget_dialog_content layout.
                dialog.setContentView(R.layout.widget_dialog_content, new ImageContent(R.drawable.widget_replace_clock_tutorial, 2));
                DialogBuilder.setPositiveButton(dialog, context2.getText(enabled3 ? R.string.button_disable : R.string.button_enable), null, false, false, new PreferenceClickListener(prefs2, null, 1), 62);
                CharSequence negText2 = context2.getText(enabled3 ? R.string.button_keep_enabled : R.string.button_keep_disabled);
                DialogBuilder.setNegativeButton(dialog, negText2, false, null, 14);
                break;
            default:
                DialogBuilder dialog2 = (DialogBuilder) builder;
                SharedPreferences prefs3 = this.preferences;
                boolean enabled5 = prefs3.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false);
                Context context3 = dialog2.context;
                CharSequence text3 = context3.getText(R.string.app_options_widget_fill_screen);
                dialog2.setTitle(text3);
                dialog2.setContentView(R.layout.widget_dialog_content, new ImageContent(R.drawable.widget_fill_screen_tutorial, 2));
                // Only the fill-screen case adds a summary message.
                DialogBuilder.setMessage(dialog2, context3.getText(R.string.app_options_widget_fill_screen_summary), 6);
                CharSequence posText2 = context3.getText(enabled5 ? R.string.button_disable : R.string.button_enable);
                DialogBuilder.setPositiveButton(dialog2, posText2, null, false, false, new PreferenceClickListener(prefs3, null, 0), 62);
                CharSequence negText3 = context3.getText(enabled5 ? R.string.button_keep_enabled : R.string.button_keep_disabled);
                DialogBuilder.setNegativeButton(dialog2, negText3, false, null, 14);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The second argument becomes type, which picks which of the three dialogs invoke builds.
     */
    public WidgetOptionsAction(SharedPreferences prefs, int enabled) {
        this.type = enabled;
        this.preferences = prefs;
    }
}
