/*
 * Fills one of two settings screens, depending on kind. Kind 0 fills a PlaygroundPage with the
 * search settings tiles: web search, contact search, optional Sesame integration, smart
 * suggestions, calculator and search gesture. Any other kind fills a DialogBuilder for the contact
 * search toggle. Both branches read their current state from the shared ChannelHolder and attach
 * callbacks built around it. The object passed to apply must match kind, or the cast throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

public final class SearchSettingsAction implements ActionHandler {
    public final int kind;
    public final ChannelHolder owner;

    public SearchSettingsAction(ChannelHolder holder, int i) {
        this.kind = i;
        this.owner = holder;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches return this value on success; only the missing-engine path returns null
        // instead.
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        ChannelHolder holder = this.owner;
        switch (this.kind) {
            case 0:
                PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                PlaygroundPage.setMessageStyle(6, playgroundPage, "search_settings");
                playgroundPage.showCloseIcon = false;
                playgroundPage.expanded = true;
                WebSearchSuggestions webSearchSuggestions = holder.suggestions;
                SearchEngine searchEngine = webSearchSuggestions.getCurrentEngine();
                Context context = playgroundPage.context;
                playgroundPage.setTitle(context.getText(R.string.pref_category_search), null);
                int resId;
                // With web search off, a generic description is shown. With it on, the current
                // engine's own description is used, and a missing engine counts as an error.
                if (!webSearchSuggestions.isSearchEnabled()) {
                    resId = R.string.web_search_suggestions_description;
                } else {
                    if (searchEngine == null) {
                        // Reports the failure and returns null before any tile is added, so the
                        // page is left with only its title and style.
                        NullChecks.fail("Required value was null.");
                        return null;
                    }
                    resId = searchEngine.descriptionRes;
                }
                CharSequence cs = context.getText(R.string.web_search_suggestions);
                CharSequence cs2 = context.getText(resId);
                DialogIcon icon = playgroundPage.createIdentifier(R.drawable.ic_ip_act_travel_explore);
                boolean enabled = webSearchSuggestions.isSearchEnabled();
                // ActionHandler5 indices 0 to 3 distinguish the toggle tiles sharing that handler
                // class. This tile's checked state is re-read from isSearchEnabled.
                PlaygroundPage.addRadioTile(playgroundPage, "web_search", cs, cs2, icon, new ActionHandler5(holder, 0), enabled, 416);
                boolean enabled2 = holder.permissionChecker.isEnabled();
                // The subtitle warns of a missing permission only when contact search is enabled
                // but READ_CONTACTS is not granted. Otherwise it shows the short description.
                PlaygroundPage.addRadioTile(playgroundPage, "contact_search", context.getText(R.string.contact_search), enabled2 && !((PermissionRequester) holder.permissions).isGranted("android.permission.READ_CONTACTS") ? context.getText(R.string.missing_permission) : context.getString(R.string.contact_search_description_short), playgroundPage.createIdentifier(R.drawable.ic_ip_act_user_circled), new ActionHandler5(holder, 1), enabled2, 416);
                ImportController importController = (ImportController) holder.importController;
                // The Sesame tile is added only when the import options are enabled. Its checked
                // state is whether Sesame is available, and that same flag is given to
                // SesameAction.
                if (importController.options.enabled) {
                    boolean canImport = importController.isSesameAvailable();
                    PlaygroundPage.addRadioTile(playgroundPage, "sesame", context.getText(R.string.pref_sesame_integration), context.getText(R.string.pref_sesame_integration_summary), playgroundPage.createIdentifier(R.drawable.ic_ip_app_ninja_sesame_app_edge), new SesameAction(holder, canImport), canImport, 288);
                }
                CharSequence cs4 = context.getText(R.string.smart_suggestions);
                CharSequence cs5 = context.getText(R.string.smart_suggestions_description);
                DialogIcon icon3 = playgroundPage.createIdentifier(R.drawable.ic_ip_act_clean_up);
                // Smart suggestions default to on when this preference has never been written.
                boolean getBoolean = holder.preferences.getBoolean("dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", true);
                PlaygroundPage.addRadioTile(playgroundPage, "smart_suggestions", cs4, cs5, icon3, new ActionHandler5(holder, 2), getBoolean, 416);
                // The calculator is a caret tile rather than a toggle, and its description is
                // wrapped by learnMoreText.
                PlaygroundPage.addCaretTile(playgroundPage, "calculator", context.getText(R.string.calculator), PlaygroundPage.learnMoreText(playgroundPage, context.getText(R.string.calculator_description), null, 6), playgroundPage.createIdentifier(R.drawable.ic_ip_cat_calculator), new ActionDispatcher6(0), false, 976);
                CharSequence cs6 = context.getText(R.string.pref_search_gesture);
                CharSequence cs7 = context.getText(R.string.pref_search_gesture_summary);
                DialogIcon icon4 = playgroundPage.createIdentifier(R.drawable.ic_ip_act_arrow_upward);
                boolean gestureEnabled = holder.gestureConfig.isSearchGestureEnabledByUser();
                PlaygroundPage.addRadioTile(playgroundPage, "search_gesture", cs6, cs7, icon4, new ActionHandler5(holder, 3), gestureEnabled, 416);
                return unit;
            default:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                DialogBuilder.setInputClassName(dialogBuilder, "contact_search");
                Context context2 = dialogBuilder.context;
                dialogBuilder.setTitle(context2.getText(R.string.contact_search));
                DialogBuilder.markModified(dialogBuilder);
                // The description and the permission details are separated by a blank line made of
                // two newlines.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(context2.getText(R.string.contact_search_description));
                ssb.append('\n');
                ssb.append('\n');
                ssb.append(context2.getText(R.string.permission_details_contacts));
                DialogBuilder.setMessage(dialogBuilder, ssb, 6);
                // The enabled flag is read once and given both as the toggle's initial state and
                // to the SuspendBlockCoroutine, so both see the same value.
                boolean isEnabled = holder.permissionChecker.isEnabled();
                DialogBuilder.setToggle(dialogBuilder, holder.toggleSetting, holder.toggleValue, isEnabled, new SuspendBlockCoroutine(isEnabled, holder, null, 5), new SettingsSuspendLambda(holder, null, 3), 8);
                return unit;
        }
    }
}
