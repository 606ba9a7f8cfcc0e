/*
 * Names a fixed set of message kinds, each paired with a lower-case string key held in value. The
 * key names a kind by text, apart from the constant's position in the list.
 */
package app.core;

public enum MessageKey {
    /**
     * Each key is the constant's name in lower case, e.g. NOTIFICATION_NO_PERMISSION gives
     * notification_no_permission. Every constant below keeps this pattern, so no two keys are
     * equal, because constant names are unique.
     */
    NOTIFICATION_NO_PERMISSION("notification_no_permission"),
    NOTIFICATION_ENABLE_DOTS("notification_enable_dots"),
    NOTIFICATION_LISTENER_BROKEN("notification_listener_broken"),
    PURCHASE_VERIFICATION_FAILED("purchase_verification_failed"),
    NIAGARALD_PRO_ISSUE("niagarald_pro_issue"),
    NIAGARALD_SIGN_IN_AGAIN("niagarald_sign_in_again"),
    PURCHASE_COMPLETE("purchase_complete"),
    SET_DEFAULT_LAUNCHER("set_default_launcher"),
    MOST_USED_EXPLANATION("most_used_explanation"),
    UPDATE_LAUNCHER("update_launcher"),
    ANDROID_VERSION_UPDATES_STOPPED("android_version_updates_stopped"),
    ANDROID_VERSION_UNSUPPORTED("android_version_unsupported"),
    NEW_UPDATE_AVAILABLE("new_update_available"),
    ENTER_LOCATION("enter_location"),
    GRANT_CALENDAR_PERMISSION("grant_calendar_permission"),
    PRO_PROMOTION("pro_promotion"),
    CHANGELOG("changelog"),
    CHANNEL_VERSION("channel_version"),
    ONBOARDING_BUNDLE("onboarding_bundle"),
    QUICK_LOCK_ACCESSIBILITY_ONBOARDING("quick_lock_accessibility_onboarding"),
    RIGHT_ALPHABET_ONBOARDING("right_alphabet_onboarding"),
    LEFT_ALPHABET_ONBOARDING("left_alphabet_onboarding"),
    SETTINGS_ONBOARDING("settings_onboarding"),
    NOTIFICATION_ONBOARDING("notification_onboarding"),
    HIDE_APPS_ONBOARDING("hide_apps_onboarding"),
    FAMILIARIZE_ONBOARDING("familiarize_onboarding"),
    SEARCH_GESTURE_CHANGED("search_gesture_changed"),
    NEW_YEAR_STATISTICS("new_year_statistics"),
    XIAOMI_FULL_SCREEN_GESTURES_MIUI_12("xiaomi_full_screen_gestures_miui_12"),
    CONFIRM_DEFAULT_LAUNCHER_REMINDER("confirm_default_launcher_reminder"),
    PRO_ONBOARDING_WEATHER("pro_onboarding_weather"),
    PRO_ONBOARDING_CALENDAR("pro_onboarding_calendar"),
    WELLBEING_ANALYTICS_OPT_IN("wellbeing_analytics_opt_in"),
    WELLBEING_INITIATIVE_V2_MIGRATION("wellbeing_initiative_v2_migration"),
    NOTIFICATION_BATCH_ARRIVED("notification_batch_arrived"),
    PRO_ONBOARDING_ENABLE_MEDIA_SECTION("pro_onboarding_enable_media_section"),
    MEDIA_SECTION_PERMISSION_PROMPT("media_section_permission_prompt"),
    PRO_ONBOARDING_BUNDLE("pro_onboarding_bundle"),
    PRO_ONBOARDING_ICON_ASSISTANT("pro_onboarding_icon_assistant"),
    PRO_ONBOARDING_LINK_EMAIL("pro_onboarding_link_email"),
    PRO_ONBOARDING_THEMES("pro_onboarding_themes"),
    FREE_ONBOARDING_THEMES("free_onboarding_themes"),
    USAGE_BREAKER_NO_NOTIFICATIONS("usage_breaker_no_notifications"),
    USAGE_BREAKER_NO_USAGE_PERMISSION("usage_breaker_no_usage_permission"),
    ANYCON_VOTING_NOTICE("anycon_voting_notice"),
    ANYCON_VOTING_RESULTS("anycon_voting_results"),
    APP_USE_SURVEY("app_use_survey"),
    WELLBEING_INITIATIVE_FIRST_SURVEY("wellbeing_initiative_first_survey"),
    INVITE_ACCEPTED("invite_accepted"),
    USAGE_BREAKER_SURVEY("usage_breaker_survey"),
    DISCOVERY_CHANNEL_SURVEY("discovery_channel_survey"),
    THEME_RESET("theme_reset"),
    TERMS_MIGRATION("terms_migration"),
    ONBOARDING_CUSTOMIZE_HOME_SCREEN("onboarding_customize_home_screen"),
    /**
     * The semicolon after the last constant ends the list; the field and constructor must follow
     * it.
     */
    ONBOARDING_CHOOSE_FEATURES("onboarding_choose_features");

    /**
     * The text key of the constant. Unlike ordinal(), which shifts when a constant is inserted or
     * the list is reordered, this string stays the same, so it is the form fit to store or
     * compare. No lookup from a key back to its constant is declared here, so finding one means
     * scanning values() for a match.
     */
    public final String value;

    /**
     * Enum constructors are implicitly private, so only the constants above create instances, each
     * passing its own key.
     */
    MessageKey(final String value) {
        this.value = value;
    }
}
