/*
 * Fills a help sheet page with the content of one help topic, chosen by the integer given at
 * construction. invoke receives the page, sets its title, header icon and display flags, and then
 * appends sections of messages, suggestion rows and link rows. Each row is tied to a help article,
 * and most rows also carry an analytics label. Most pages end with buttons. Strings come from the
 * page's own Context, so the page must already hold one. The HelpSuggestions owner supplies the
 * link rows and the contact-support email action, and every branch returns the same UnitValue
 * singleton.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class HelpDialogBuilder implements ActionFunction {
    // Selects which help page this instance builds.
    public final int $r8$classId;
    /**
     * Owner passed to the addLink$default helper and to the contact-support button action; the
     * static helpers addSuggestion and addCommunityLinks are called without it.
     */
    public final HelpSuggestions this$0;

    /**
     * The int picks the branch in invoke: 0 how-to, 1 Pro help, 2 community, 3 bug reports, 4
     * contact support, and any other value, negative ones included, the feature-request page.
     */
    public HelpDialogBuilder(HelpSuggestions helpSuggestions, int i) {
        this.$r8$classId = i;
        this.this$0 = helpSuggestions;
    }

    /**
     * obj must be a PlaygroundPage, or the cast at the top of every branch throws
     * ClassCastException before anything is logged or changed.
     */
    @Override
    public final Object invoke(Object obj) {
        // The owner is used by link rows in cases 0, 1 and 3 and by the email button in case 4;
        // case 2 and the default branch never touch it.
        int i = this.$r8$classId;
        HelpSuggestions helpSuggestions = this.this$0;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            // How-to page: logs its event, opens the sheet expanded without a close icon, and
            // lists four articles. It then adds a divider, a fallback message and a button to the
            // general help page.
            case 0:
                PlaygroundPage playground = (PlaygroundPage) obj;
                // The analytics event is logged before any content is built, so it is recorded
                // even if a later step throws.
                Analytics2.logEvent(Analytics.Companion, "help_dialog_how_to");
                // expanded and showCloseIcon are set only in the branches that log analytics (0,
                // 1, 3 and default); the community and contact pages leave whatever values the
                // page already had.
                playground.expanded = true;
                playground.showCloseIcon = false;
                // Every string is fetched with getText, which returns the resource as a
                // CharSequence and keeps any styling in it rather than flattening it to a plain
                // String.
                Context context = playground.context;
                playground.setTitle(context.getText(R.string.help_dialog_section_how_to_title), null);
                playground.sheetStyle = R.drawable.ic_ip_cat_books;
                playground.showTitle = true;
                // addLink$default rows pass null as description, so they show a title and icon
                // only; the localization row below uses addSuggestion so that it can carry a
                // description.
                HelpSuggestions.addLink$default(helpSuggestions, playground, context.getText(R.string.help_dialog_how_to_move_clock_title),  null, R.drawable.ic_ip_act_clock, "https://help.sample-app.example/article/156-move-clock", "help_dialog_how_to_suggestion", 2);
                HelpSuggestions.addLink$default(helpSuggestions, playground, context.getText(R.string.help_dialog_how_to_customize_clock_title),  null, R.drawable.ic_ip_act_clock, "https://help.sample-app.example/article/23-custom-clock", "help_dialog_how_to_suggestion", 2);
                HelpSuggestions.addSuggestion(playground, context.getText(R.string.help_dialog_how_to_localize_alphabet_title), context.getText(R.string.help_dialog_how_to_localize_alphabet_description), R.drawable.ic_ip_act_translate, "https://help.sample-app.example/article/155-alphabet-localization", "help_dialog_how_to_suggestion");
                HelpSuggestions.addLink$default(helpSuggestions, playground, context.getText(R.string.help_dialog_how_to_uninstall_launcher_title),  null, R.drawable.ic_ip_act_delete, "https://help.sample-app.example/article/66-uninstall-sample-app", "help_dialog_how_to_suggestion", 2);
                // The divider separates the article list from the fallback message and help-page
                // button, the same closing pattern the Pro page uses and the contact page repeats
                // before its email button.
                playground.addDivider();
                PlaygroundPage.addMessage(playground, context.getText(R.string.not_what_you_are_looking_for), true, 12);
                // This action is built with a null third argument and no HelpSuggestions, unlike
                // the contact-support button, which receives the owner.
                PlaygroundPage.addPositiveButton(playground, context.getText(R.string.button_open_help_page), null, new ClickActionNoDismissLambda(3, 6, null), 6);
                return unit;
            // Pro help page: two groups, common issues and information, each opened by a message
            // and giving its rows its own analytics label, followed by the same divider, fallback
            // message and help-page button as the how-to page.
            case 1:
                PlaygroundPage playground2 = (PlaygroundPage) obj;
                Analytics2.logEvent(Analytics.Companion, "help_dialog_pro");
                playground2.expanded = true;
                playground2.showCloseIcon = false;
                Context context2 = playground2.context;
                playground2.setTitle(context2.getText(R.string.help_dialog_section_pro_help_title), null);
                playground2.sheetStyle = R.drawable.ic_ip_act_niagara_pro;
                playground2.showTitle = true;
                // Section headings in this file pass false and 14 to addMessage, while the closing
                // "not what you are looking for" messages pass true and 12.
                PlaygroundPage.addMessage(playground2, context2.getText(R.string.common_issues), false, 14);
                HelpSuggestions.addSuggestion(playground2, context2.getText(R.string.help_dialog_pro_issues_lost_access_title), context2.getText(R.string.help_dialog_pro_issues_lost_access_description), R.drawable.ic_ip_act_clear, "https://help.sample-app.example/article/29-lost-access-to-sample-pro", "help_dialog_pro_common_issues_suggestion");
                // This row and the next two point to different anchors inside one purchase-help
                // article rather than to separate articles.
                HelpSuggestions.addLink$default(helpSuggestions, playground2, context2.getText(R.string.help_dialog_pro_issues_upgrade_subscription_title),  null, R.drawable.ic_ip_act_update, "https://help.sample-app.example/article/10-purchase-help#I-want-to-upgrade-from-a-Sample-Pro-subscription-to-Sample-Pro-Lifet-Y4Y1N", "help_dialog_pro_common_issues_suggestion", 2);
                HelpSuggestions.addLink$default(helpSuggestions, playground2, context2.getText(R.string.help_dialog_pro_issues_refund_policy_title),  null, R.drawable.ic_ip_cat_trading, "https://help.sample-app.example/article/10-purchase-help#I-would-like-to-have-a-refund-for-Sample-Pro-yM8Zd", "help_dialog_pro_common_issues_suggestion", 2);
                HelpSuggestions.addLink$default(helpSuggestions, playground2, context2.getText(R.string.help_dialog_pro_issues_manage_subscription_title),  null, R.drawable.ic_ip_act_credit_card, "https://help.sample-app.example/article/10-purchase-help#Manage-active-subscription-Zm58v", "help_dialog_pro_common_issues_suggestion", 2);
                PlaygroundPage.addMessage(playground2, context2.getText(R.string.information), false, 14);
                HelpSuggestions.addSuggestion(playground2, context2.getText(R.string.help_dialog_pro_information_all_features_title), context2.getText(R.string.help_dialog_pro_information_all_features_description), R.drawable.ic_ip_act_niagara_pro, "https://help.sample-app.example/article/40-sample-pro-features", "help_dialog_pro_information_suggestion");
                HelpSuggestions.addSuggestion(playground2, context2.getText(R.string.help_dialog_pro_information_switch_device_title), context2.getText(R.string.help_dialog_pro_information_switch_device_description), R.drawable.ic_ip_act_arrow_swap, "https://help.sample-app.example/article/138-restore-purchase", "help_dialog_pro_information_suggestion");
                HelpSuggestions.addLink$default(helpSuggestions, playground2, context2.getText(R.string.help_dialog_pro_information_price_title),  null, R.drawable.ic_ip_cat_banking, "https://help.sample-app.example/article/104-price-of-sample-pro", "help_dialog_pro_information_suggestion", 2);
                playground2.addDivider();
                PlaygroundPage.addMessage(playground2, context2.getText(R.string.not_what_you_are_looking_for), true, 12);
                PlaygroundPage.addPositiveButton(playground2, context2.getText(R.string.button_open_help_page), null, new ClickActionNoDismissLambda(3, 7, null), 6);
                return unit;
            // Community page: no analytics event and no change to expanded or showCloseIcon. Its
            // link list comes from addCommunityLinks with true, while the contact page passes
            // false.
            case 2:
                PlaygroundPage playground3 = (PlaygroundPage) obj;
                Context context3 = playground3.context;
                playground3.setTitle(context3.getText(R.string.help_dialog_section_community_title), null);
                playground3.sheetStyle = R.drawable.ic_ip_act_volunteer_activism;
                playground3.showTitle = true;
                PlaygroundPage.addMessage(playground3, context3.getText(R.string.help_dialog_section_community_dialog_description), false, 14);
                HelpSuggestions.addCommunityLinks(playground3, true);
                return unit;
            // Bug-report page: one issue-tracker link, three commonly reported bugs, then two
            // buttons, with no closing divider or fallback message.
            case 3:
                PlaygroundPage playground4 = (PlaygroundPage) obj;
                Analytics2.logEvent(Analytics.Companion, "help_dialog_report_bug");
                playground4.expanded = true;
                playground4.showCloseIcon = false;
                Context context4 = playground4.context;
                playground4.setTitle(context4.getText(R.string.help_dialog_section_bug_reports_title), null);
                playground4.sheetStyle = R.drawable.ic_ip_act_bug;
                playground4.showTitle = true;
                PlaygroundPage.addMessage(playground4, context4.getText(R.string.help_android_issues_header), false, 14);
                // Unlike the other link rows, this one passes a description and a null analytics
                // label, so selecting it is not tagged with a page-specific suggestion label.
                HelpSuggestions.addLink$default(helpSuggestions, playground4, context4.getText(R.string.help_android_issues_upvote_issues_title), context4.getText(R.string.help_android_issues_upvote_issues_description), R.drawable.ic_ip_app_com_google_android_apps_betterbug, "https://help.sample-app.example/article/174-bug-reports-on-androids-issue-tracker", null, 16);
                PlaygroundPage.addMessage(playground4, context4.getText(R.string.commonly_reported), false, 14);
                HelpSuggestions.addSuggestion(playground4, context4.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_title), context4.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_description), R.drawable.ic_ip_act_snowflake, "https://help.sample-app.example/article/163-commonly-reported-bugs#-Sample-freezingunresponsive--Tap-in-favorites-opens-app-above-iMekv", "help_dialog_report_bug_suggestion");
                HelpSuggestions.addSuggestion(playground4, context4.getText(R.string.help_dialog_bug_reports_last_app_see_through_title), context4.getText(R.string.help_dialog_bug_reports_last_app_see_through_description), R.drawable.ic_ip_act_arrow_back, "https://help.sample-app.example/article/163-commonly-reported-bugs#-Most-recent-app-is-transparent-in-recent-apps-screenoverview-lXjnN", "help_dialog_report_bug_suggestion");
                HelpSuggestions.addSuggestion(playground4, context4.getText(R.string.help_dialog_bug_reports_navigation_issues_title), context4.getText(R.string.help_dialog_bug_reports_navigation_issues_description), R.drawable.ic_ip_act_gesture_swipe_up, "https://help.sample-app.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK", "help_dialog_report_bug_suggestion");
                // Two positive buttons are added back to back; both use ClickActionNoDismissLambda
                // and differ only in their label and second argument.
                PlaygroundPage.addPositiveButton(playground4, context4.getText(R.string.button_all_reported_bugs), null, new ClickActionNoDismissLambda(3, 8, null), 6);
                PlaygroundPage.addPositiveButton(playground4, context4.getText(R.string.button_report_bug), null, new ClickActionNoDismissLambda(3, 9, null), 6);
                return unit;
            // Contact page: starts with a header instead of a plain message and points first to
            // the community links. Only after the divider does it offer email.
            case 4:
                PlaygroundPage playground5 = (PlaygroundPage) obj;
                Context context5 = playground5.context;
                playground5.setTitle(context5.getText(R.string.help_dialog_contact_support_title), null);
                playground5.sheetStyle = R.drawable.ic_ip_act_mail;
                playground5.showTitle = true;
                PlaygroundPage.addHeader(playground5, context5.getText(R.string.help_dialog_contact_support_dialog_asked_community_header));
                PlaygroundPage.addMessage(playground5, context5.getText(R.string.help_dialog_contact_support_dialog_asked_community_description), false, 14);
                HelpSuggestions.addCommunityLinks(playground5, false);
                playground5.addDivider();
                PlaygroundPage.addMessage(playground5, context5.getText(R.string.help_dialog_contact_support_dialog_direct_description), true, 12);
                // This is the only button in this file built with ClickActionLambda and handed the
                // HelpSuggestions owner; every other button uses ClickActionNoDismissLambda with a
                // null third argument.
                PlaygroundPage.addPositiveButton(playground5, context5.getText(R.string.help_dialog_contact_support_dialog_send_email_action), null, new ClickActionLambda(helpSuggestions, null, 8), 6);
                return unit;
            // Reached for 5 and for any other value not matched above: the feature-request page,
            // with four commonly requested features and two buttons.
            default:
                PlaygroundPage playground6 = (PlaygroundPage) obj;
                Analytics2.logEvent(Analytics.Companion, "help_dialog_request_feature");
                playground6.expanded = true;
                playground6.showCloseIcon = false;
                Context context6 = playground6.context;
                playground6.setTitle(context6.getText(R.string.help_dialog_section_feature_requests_title), null);
                playground6.sheetStyle = R.drawable.ic_ip_act_light_bulb;
                playground6.showTitle = true;
                PlaygroundPage.addMessage(playground6, context6.getText(R.string.commonly_requested), false, 14);
                HelpSuggestions.addSuggestion(playground6, context6.getText(R.string.help_dialog_feature_request_work_profiles_title), context6.getText(R.string.help_dialog_feature_request_work_profiles_description), R.drawable.ic_ip_act_briefcase, "https://help.sample-app.example/article/165-work-profile", "help_dialog_request_feature_suggestion");
                HelpSuggestions.addSuggestion(playground6, context6.getText(R.string.help_dialog_feature_request_widgets_title), context6.getText(R.string.help_dialog_feature_request_widgets_description), R.drawable.ic_ip_act_widget, "https://help.sample-app.example/article/160-widgets", "help_dialog_request_feature_suggestion");
                HelpSuggestions.addSuggestion(playground6, context6.getText(R.string.help_dialog_feature_request_folder_improvements_title), context6.getText(R.string.help_dialog_feature_request_folder_improvements_description), R.drawable.ic_ip_act_folder_create, "https://help.sample-app.example/article/161-pop-ups-folders", "help_dialog_request_feature_suggestion");
                HelpSuggestions.addSuggestion(playground6, context6.getText(R.string.help_dialog_feature_request_visual_customizations_title), context6.getText(R.string.help_dialog_feature_request_visual_customizations_description), R.drawable.ic_ip_cat_theme, "https://help.sample-app.example/article/77-missing-customization-features", "help_dialog_request_feature_suggestion");
                PlaygroundPage.addPositiveButton(playground6, context6.getText(R.string.button_all_feature_requests), null, new ClickActionNoDismissLambda(3, 4, null), 6);
                PlaygroundPage.addPositiveButton(playground6, context6.getText(R.string.button_request_feature), null, new ClickActionNoDismissLambda(3, 5, null), 6);
                return unit;
        }
    }
}
