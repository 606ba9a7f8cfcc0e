/*
 * Builds one of two weather screens depending on the id given at construction: id 0 fills a dialog
 * builder with a weather settings dialog, and any other id fills a page with a choice between
 * automatic and fixed location. Both read the controller from the shared dialog state, cast it to
 * a context menu controller, and return the unit instance.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import dralalio.launcher.R;

public final class WeatherDialogFunction implements ActionHandler {
    public final int id;
    public final WeatherDialogState state;

    public WeatherDialogFunction(WeatherDialogState state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        int id = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        WeatherDialogState state = this.state;
        switch (id) {
            case 0: {
                Object[] formatArgs = new Object[1];
                DialogBuilder dialog = (DialogBuilder) arg;
                DialogBuilder.setInputClassName(dialog, "weather");
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.pref_weather));
                DialogBuilder.markModified(dialog);
                DialogBuilder.enableTextInput(dialog);
                // The message is the forecast hint, a space, an icon followed by a link, and
                // finally an italic credit line.
                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(context.getString(R.string.weather_forecast_hint));
                message.append(' ');
                Drawable icon = context.getDrawable(R.drawable.ic_unthemed_launch);
                CenteredImageSpan iconSpan = new CenteredImageSpan(icon, 1.2F, true);
                int length = message.length();
                CharSequence learnMore = context.getText(R.string.button_learn_more);
                // The "?" is covered by the icon span, the link text follows after a narrow space
                message.append("?").append('\u202f').append(learnMore);
                // Example: with a hint of "Hint" plus a space, length is 5; the "?" sits at 5
                // under the icon span, the narrow space at 6, and the link text starts at 7.
                int linkStart = length + 2;
                // The action span covers exactly the learn-more text, from linkStart to its end.
                message.setSpan(new ActionSpan(1, new WorkSpecLookup(3, context, "https://help.app.example/article/105-weather-widget")), linkStart, learnMore.length() + linkStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The icon span covers only the single "?" character at the old length.
                message.setSpan(iconSpan, length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpanUtils.style(message);
                formatArgs[0] = context.getString(R.string.open_weather);
                // Appended after SpanUtils.style, in italics; the trailing
                // 0 passes no span flags.
                message.append(context.getString(R.string.powered_by_company, formatArgs), new StyleSpan(Typeface.ITALIC), 0);
                DialogBuilder.setMessage(dialog, message, 4);
                // The enabled state is read once and passed to both the toggle and the content
                // view action, so both start from the same value.
                boolean enabled = ((ContextMenuController) state.controller).isEnabled();
                DialogBuilder.setToggle(dialog, state.title, state.message, enabled, new ToggleAction(state, null, 1), new HybridModeListener(state, null, 6), 8);
                dialog.setContentView(R.layout.weather_dialog_content, new WeatherContentAction(enabled, state, 3));
                return unit;
            }
            default: {
                PlaygroundPage page = (PlaygroundPage) arg;
                PlaygroundPage.setMessageStyle(6, page, "weather_location_type");
                Context context = page.context;
                page.setTitle(context.getText(R.string.dialog_weather_location_title), null);
                page.tag = "WEATHER_LOCATION";
                PlaygroundPage.addMessage(page, context.getText(R.string.weather_location_notice), false, 14);
                CharSequence automatic = context.getText(R.string.weather_location_automatic);
                CharSequence automaticSummary = context.getText(R.string.weather_location_automatic_summary);
                LayoutMode dynamicMode = LayoutMode.DYNAMIC;
                // The tile is tied to the dynamic mode object, the same one later passed to
                // refreshItems.
                PlaygroundPage.addCheckboxTile(page, dynamicMode, automatic, automaticSummary, null, null, null, false, false, null, null, 1016);
                CharSequence fixed = context.getText(R.string.weather_location_fixed);
                LayoutMode fixedMode = LayoutMode.FIXED;
                PlaygroundPage.addCheckboxTile(page, fixedMode, fixed, null, null, null, null, false, false, null, null, 1020);
                ContextMenuController controller = (ContextMenuController) state.controller;
                // Selection is refreshed only when the controller has a current value; the stored
                // flag picks dynamic when true and fixed when it is missing or false.
                if (controller.getCurrent() != null) {
                    page.refreshItems(controller.preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false) ? dynamicMode : fixedMode);
                }
                return unit;
            }
        }
    }
}
