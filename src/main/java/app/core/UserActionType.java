/*
 * Enumerates the user actions. Each constant carries a fixed string key, and each key is the
 * constant's name in lower case.
 */
package app.core;

public enum UserActionType {
    /**
     * Declaration order fixes each constant's ordinal and its position in values(). Adding a
     * constant in the middle shifts the ordinals of every later one.
     */
    CALENDAR_LAUNCH_TIP("calendar_launch_tip"), INSTALL("install"),

    EDIT_PARENT_POP_UP("edit_parent_pop_up"),
    EDIT_POP_UP_PROMINENT("edit_pop_up_prominent"),
    SUGGESTIONS_REMOVE("suggestions_remove"), SUGGESTIONS_ADD("suggestions_add"),
    BLACKLIST_REMOVE("blacklist_remove"), FAVORITES_ADD("favorites_add"),
    SHORTCUT_PIN_AND_ADD_TO_FAVORITES("shortcut_pin_and_add_to_favorites"),
    SHORTCUT_PIN_AND_ADD_TO_APP_LIST("shortcut_pin_and_add_to_app_list"), FAVORITES_EDIT("favorites_edit"),
    FAVORITES_ADD_FROM_BLACKLIST("favorites_add_from_blacklist"), FAVORITES_REMOVE("favorites_remove"),
    APP_INFO("app_info"), USAGE_STATS("usage_stats"), ADD_TO_CATEGORY("add_to_category"),
    BLACKLIST_ADD("blacklist_add"), NO_UNINSTALL("no_uninstall"), UNINSTALL("uninstall"),
    REMOVE_UNINSTALLED("remove_uninstalled"), MEDIA("media"),

    EDIT_ICON_OR_NAME_PROMINENT("edit_icon_or_name_prominent"), WIDGET_MOVE_AND_RESIZE("widget_move_and_resize"),
    WIDGET_RESIZE("widget_resize"), WIDGET_EDIT("widget_edit"), WIDGET_REPLACE_CLOCK("widget_replace_clock"),
    WIDGET_TWO_COLUMNS("widget_two_columns"), WIDGET_FILL_SCREEN("widget_fill_screen"), WIDGET_ADD("widget_add"),
    WIDGET_REMOVE("widget_remove"), SHORTCUT_REMOVE_FROM_APP_LIST("shortcut_remove_from_app_list"),
    SHORTCUT_REMOVE_FROM_FEEDS("shortcut_remove_from_feeds"), NIAGARA_BUTTON_TAP_ACTION(
        "niagara_button_tap_action"), NIAGARA_BUTTON_SWIPE_UP_ACTION("niagara_button_swipe_up_action"),
    NIAGARA_BUTTON_ICON_TYPE("niagara_button_icon_type"), MORE("more"), EXPANDED_DIVIDER(
        "expanded_divider"),

    EDIT_POP_UP_EXPANDED("edit_pop_up_expanded"), EDIT_ICON_OR_NAME("edit_icon_or_name"),
    BLACKLIST_ADD_ADVANCED("blacklist_add_advanced"), EXPORT_APK("export_apk"), LAUNCHER_DIVIDER(
        "launcher_divider"),
    LAUNCHER_SETTINGS("launcher_settings"), LAUNCHER_PRO_SCREEN("launcher_pro_screen");

    /**
     * Kept apart from name(), so a constant could be renamed in code without changing its key
     * string. Editing a key string changes the value reported for that action even though the
     * constant stays the same.
     */
    public final String key;

    /**
     * Runs once for each constant when the enum class initializes and stores the key unchanged.
     */
    UserActionType(final String key) { this.key = key; }
}
