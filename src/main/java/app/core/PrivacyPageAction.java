/*
 * Fills a dialog or page builder passed to invoke with privacy content, choosing the content by
 * the case index fixed at construction. The choices are the marketing and functional analytics
 * dialogs, the app-categorization page and its disable warning, the wellbeing initiative page, and
 * for any other index the main privacy settings page. Each branch casts obj to the builder type it
 * expects and reads current state from the owning PrivacyController's analytics preferences,
 * settings store or wellbeing reporter. It then wires toggles and buttons to listener objects that
 * receive the same owner plus their own case number, and returns VoidResult.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import dralalio.launcher.R;

import java.util.Arrays;

public final class PrivacyPageAction implements ActionHandler {
    /**
     * Source of all state read here; every listener built by this class is handed this same
     * controller.
     */
    public final PrivacyController owner;
    /**
     * Fixed per instance; values 0 to 4 pick a named branch, and every other value, negative ones
     * included, builds the main privacy page.
     */
    public final int caseIndex;

    public PrivacyPageAction(PrivacyController owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // The case index selects which privacy dialog or page this action fills in.
    @Override
    public final Object invoke(Object obj) {
        // The caller must pass the builder type the branch casts to: a DialogBuilder for cases 0,
        // 1 and 3, a PlaygroundPage for 2, 4 and the default; any other type throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                // Two parts, the described text and the ad-free hint, are joined through the
                // concatenation_space format string, which receives a copy of this array as its
                // format arguments.
                Object[] marketingParts = new Object[2];
                DialogBuilder marketingDialog = (DialogBuilder) obj;
                Context marketingContext = marketingDialog.context;
                // The title and description ids go to DialogTexts.withTitle with the dialog, and
                // the text it returns becomes the first part of the message.
                marketingParts[0] = DialogTexts.withTitle(marketingContext, R.string.privacy_marketing_analytics_dialog_title, marketingDialog, R.string.privacy_marketing_analytics_description);
                marketingParts[1] = marketingContext.getText(R.string.privacy_marketing_analytics_description_app_itself_is_ad_free_hint);
                marketingDialog.setLearnMoreText(marketingContext.getString(R.string.concatenation_space, Arrays.copyOf(marketingParts, 2)), LogMessages.of(this.owner.dependencies.links.learnMoreLink));
                // The toggle starts from the stored marketing flag; this dialog's listener uses
                // case 1, while the functional analytics dialog below uses case 0.
                marketingDialog.setToggleButtons(((AnalyticsPreferences) this.owner.analyticsSettings).isMarketingAnalyticsEnabled(), null, new ActionListener(this.owner, null, 1));
                return VoidResult.INSTANCE;
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                CharSequence message = DialogTexts.withTitle(dialogBuilder.context, R.string.privacy_functional_analytics_dialog_title, dialogBuilder, R.string.privacy_functional_analytics_description);
                PrivacyController controller = this.owner;
                // Shares the learn-more link with the marketing dialog and with the essential
                // analytics row on the main page.
                dialogBuilder.setLearnMoreText(message, LogMessages.of(controller.dependencies.links.learnMoreLink));
                AnalyticsPreferences analytics = (AnalyticsPreferences) this.owner.analyticsSettings;
                // Initial toggle state is the current functional analytics flag, so reopening the
                // dialog shows the saved choice.
                dialogBuilder.setToggleButtons(analytics.isAnalyticsEnabled(), null, new ActionListener(this.owner, null, 0));
                return VoidResult.INSTANCE;
            case 2:
                PlaygroundPage categorizationPage = (PlaygroundPage) obj;
                Context categorizationContext = categorizationPage.context;
                categorizationPage.setTitle(categorizationContext.getText(R.string.app_categorization_title), null);
                categorizationPage.expanded = true;
                // Same tag as the disable warning dialog in case 3.
                categorizationPage.tag = "APP_CATEGORIZATION";
                // Tiles are numbered 0, 1 and 2 in the order added; the header between the second
                // and third introduces the features that use categorization, and all three pass
                // the same 880 value.
                PlaygroundPage.addCaretTile(categorizationPage, 0, categorizationContext.getString(R.string.app_categorization_notice_data), categorizationContext.getString(R.string.app_categorization_notice_data_description_2), categorizationPage.createIdentifier(R.drawable.ic_ip_act_globe), null, false, 880);
                PlaygroundPage.addCaretTile(categorizationPage, 1, categorizationContext.getString(R.string.app_categorization_notice_privacy), categorizationContext.getString(R.string.app_categorization_notice_privacy_description_2), categorizationPage.createIdentifier(R.drawable.ic_ip_act_shield), null, false, 880);
                PlaygroundPage.addHeader(categorizationPage, categorizationContext.getString(R.string.features_using, categorizationContext.getText(R.string.app_categorization_title)));
                PlaygroundPage.addCaretTile(categorizationPage, 2, categorizationContext.getString(R.string.icon_assistant), categorizationContext.getString(R.string.app_categorization_usage_icon_assistant_description), categorizationPage.createIdentifier(R.drawable.ic_ip_act_pen_tool), null, false, 880);
                // The learn-more button is built from a LinkAction with fixed arguments and
                // carries no state from the owner.
                PlaygroundPage.addNegativeButton(categorizationPage, categorizationContext.getText(R.string.button_learn_more), new LinkAction(3, 0, null), 2);
                categorizationPage.addDivider();
                // Reads the same permission key as the main page's categorization tile, defaulting
                // to false when the key has never been written.
                categorizationPage.addEnableDisableButtons(this.owner.settingsStore.preferences.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false), null, new ToggleCallback(this.owner, null, 0));
                return VoidResult.INSTANCE;
            case 3:
                DialogBuilder warningDialog = (DialogBuilder) obj;
                Context warningContext = warningDialog.context;
                warningDialog.setTitle(warningContext.getText(R.string.are_you_sure));
                // The warning text is passed with the value 6, as the other DialogBuilder helpers
                // here take a trailing int.
                DialogBuilder.setMessage(warningDialog, warningContext.getString(R.string.app_categorization_disable_warning), 6);
                warningDialog.tag = "APP_CATEGORIZATION";
                // Confirming goes to ConfirmListener case 1 on the owner; setDefaultCancel adds
                // the cancel path without any owner callback.
                DialogBuilder.setPositiveButton(warningDialog, warningContext.getText(R.string.button_i_understand), null, false, false, new ConfirmListener(this.owner, null, 1), 62);
                DialogBuilder.setDefaultCancel(warningDialog);
                return VoidResult.INSTANCE;
            case 4:
                PlaygroundPage wellbeingPage = (PlaygroundPage) obj;
                Context wellbeingContext = wellbeingPage.context;
                wellbeingPage.setTitle(wellbeingContext.getText(R.string.digital_wellbeing_initiative), null);
                wellbeingPage.sheetStyle = R.drawable.ic_ip_act_sapling;
                wellbeingPage.showTitle = true;
                wellbeingPage.expanded = true;
                wellbeingPage.addLearnMoreMessage(wellbeingContext.getText(R.string.wellbeing_initiative_v2_overall_goal), "https://help.homescreen.example/article/120-digital-wellbeing-initiative");
                // Intro and details come from static helpers on the controller and are added after
                // the learn-more message, so they appear below it.
                PrivacyController.addWellbeingIntro(wellbeingPage);
                PrivacyController.addWellbeingDetails(wellbeingPage);
                // The opt-in state decides which button set the page gets.
                if (!((UsageReporter) this.owner.wellbeing).isOptedIn()) {
                    // Not opted in: count me in goes to CountMeInListener and no thanks to
                    // ChoiceListener case 2.
                    PlaygroundPage.addPositiveButton(wellbeingPage, wellbeingContext.getText(R.string.button_count_me_in), null, new CountMeInListener(this.owner, null, 0), 6);
                    PlaygroundPage.addPositiveButton(wellbeingPage, wellbeingContext.getText(R.string.button_no_thanks), null, new ChoiceListener(this.owner, null, 2), 6);
                    return VoidResult.INSTANCE;
                } else {
                    // Opted in: the data request goes to ChoiceListener case 3.
                    PlaygroundPage.addPositiveButton(wellbeingPage, wellbeingContext.getText(R.string.analytics_request_data), null, new ChoiceListener(this.owner, null, 3), 6);
                    // The toggle starts enabled because this branch only runs when the user is
                    // already opted in.
                    wellbeingPage.addEnableDisableButtons(true, null, new ToggleCallback(this.owner, null, 1));
                    return VoidResult.INSTANCE;
                }
            default:
                // Holds the two styled arguments, marketing description and ad-free hint, for the
                // concatenation_space format.
                FormatArg[] marketingArgs = new FormatArg[2];
                PlaygroundPage privacyPage = (PlaygroundPage) obj;
                Context context = privacyPage.context;
                privacyPage.setTitle(context.getText(R.string.pref_privacy_settings), null);
                privacyPage.sheetStyle = R.drawable.ic_ip_act_lock;
                privacyPage.showTitle = true;
                PlaygroundPage.addMessage(privacyPage, context.getText(R.string.privacy_settings_dialog_message), false, 14);
                CharSequence text = context.getText(R.string.privacy_marketing_analytics_title);
                marketingArgs[0] = new FormatArg(1, context.getText(R.string.privacy_marketing_analytics_description));
                marketingArgs[1] = new FormatArg(6, context.getText(R.string.privacy_marketing_analytics_description_app_itself_is_ad_free_hint));
                // StyledStrings.format gets style code 1 for the description and 6 for the hint,
                // keeping per-argument styling that a plain getString would drop.
                SpannableStringBuilder marketingDescription = StyledStrings.format(context, R.string.concatenation_space, marketingArgs);
                String marketingKey = "dralalio.launcher.key.MARKETING_ANALYTICS_ENABLED";
                boolean isMarketingAnalyticsEnabled = ((AnalyticsPreferences) this.owner.analyticsSettings).isMarketingAnalyticsEnabled();
                // Each radio tile is keyed by its preference name, starts from the stored value,
                // and has its own PreferenceChangeListener case: 2 for marketing, 3 for functional
                // analytics, 0 for wellbeing, 1 for categorization.
                PlaygroundPage.addRadioTile(privacyPage, marketingKey, text, marketingDescription, null, new PreferenceChangeListener(this.owner, 2), isMarketingAnalyticsEnabled, 424);
                String analyticsKey = "dralalio.launcher.key.ANALYTICS";
                CharSequence text2 = context.getText(R.string.privacy_functional_analytics_title);
                CharSequence text3 = context.getText(R.string.privacy_functional_analytics_description);
                boolean isAnalyticsEnabled = ((AnalyticsPreferences) this.owner.analyticsSettings).isAnalyticsEnabled();
                PlaygroundPage.addRadioTile(privacyPage, analyticsKey, text2, text3, null, new PreferenceChangeListener(this.owner, 3), isAnalyticsEnabled, 424);
                // The essential analytics row has no toggle; it only shows text with an inline
                // link.
                String essentialKey = "essential_analytics";
                CharSequence text4 = context.getText(R.string.privacy_essential_analytics_title);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(context.getText(R.string.privacy_essential_analytics_description));
                CharSequence text5 = context.getText(R.string.button_learn_more);
                // Marks where the description ends; both spans below are placed relative to this
                // offset.
                int length = spannableStringBuilder.length();
                // One-character placeholder that the image span covers.
                spannableStringBuilder.append("?");
                // U+202F, a narrow no-break space, so the icon stays on the same line as the link
                // text.
                spannableStringBuilder.append((char) 8239);
                spannableStringBuilder.append(text5);
                // The link starts two characters after the description, skipping the placeholder
                // and the space. For example, with a 40-character description and "Learn more",
                // the link spans 42 to 52.
                spannableStringBuilder.setSpan(new ActionSpan(1, new ActionDispatcher5(19)), length + 2, text5.length() + length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
                // The "?" placeholder is replaced visually by the launch icon.
                spannableStringBuilder.setSpan(new CenteredImageSpan(drawable, 1.2f, true), length, length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The row's tap opens the analytics article that its link names (ActionDispatcher8's kind 0, which this row's
                // lambda family names, opens a profile's link, LinkState, so the row keeps its own).
                PlaygroundPage.addCenteredAction(privacyPage, essentialKey, text4, spannableStringBuilder, null, new SuspendFunction() {
                    @Override
                    public Object invoke(Object holder, Object view) {
                        // Opens the controller's learn-more link using the tapped view's context.
                        HelpLinks.openUrl(((android.view.View) view).getContext(), owner.dependencies.links.learnMoreLink.toString());
                        return kotlin.Unit.INSTANCE;
                    }
                }, 472);
                privacyPage.addDivider();
                boolean isWellbeingOptedIn = ((UsageReporter) this.owner.wellbeing).isOptedIn();
                // Checked state follows the wellbeing reporter's opt-in flag rather than reading
                // this preference key directly.
                PlaygroundPage.addRadioTile(privacyPage, "dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", context.getText(R.string.digital_wellbeing_initiative), context.getText(R.string.digital_wellbeing_initiative_description), privacyPage.createIdentifier(R.drawable.ic_ip_act_sapling), new PreferenceChangeListener(this.owner, 0), isWellbeingOptedIn, 416);
                CharSequence text6 = context.getText(R.string.app_categorization_title);
                CharSequence text7 = context.getText(R.string.app_categorization_description);
                // Default false matches the categorization page in case 2, so both screens agree
                // when the key is unset.
                boolean z = this.owner.settingsStore.preferences.getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false);
                PlaygroundPage.addRadioTile(privacyPage, "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", text6, text7, privacyPage.createIdentifier(R.drawable.ic_ip_act_category), new PreferenceChangeListener(this.owner, 1), z, 416);
                return VoidResult.INSTANCE;
        }
    }
}
