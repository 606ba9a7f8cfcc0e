/*
 * Lists every secret command as an enum constant that carries its confirmation text and whether it
 * takes parameters, and derives its typed name in the constructor. Five constants,
 * CREATE_SHORTCUT, FAB_CUSTOM_CHARACTERS, SHARE, WIDGET_PADDING and WIDGET_WIDTH, have a
 * description and allow parameters. All the others pass null and false. SHORTCUT is a second name
 * for CREATE_SHORTCUT, not a separate command, and availability is PUBLIC for every constant.
 */
package app.core;

/**
 * The secret commands that can be typed in search as "/name.param1.param2" or opened from a link.
 * A command's name is its constant's name in lowercase; the description, where there is one, is
 * shown in the confirmation dialog; only commands that allow parameters take any.
 */
public enum SecretCommandType {
    /**
     * Constructor arguments are the description (null when the confirmation dialog has none to
     * show) and whether text after the name's first dot is taken as parameters.
     */
    ACKNOWLEDGE_PURCHASES(null, false),
    ARCADE(null, false),
    CALENDAR_DIRECTLY(null, false),
    CLEAR_CACHE(null, false),
    CLEAR_EVENTS(null, false),
    CLEAR_ICON_CACHE(null, false),
    CLEAR_SUGGESTIONS(null, false),
    CONSUME_PURCHASES(null, false),
    CRASH(null, false),
    /**
     * Its parameter is itself a command, so a typed "/create_shortcut.debug" carries "debug" as
     * the command to make a shortcut for.
     */
    CREATE_SHORTCUT("Takes the command to create a shortcut for.", true),
    DARK_MODE_AUTO(null, false),
    DARK_MODE_OFF(null, false),
    DARK_MODE_ON(null, false),
    DEBUG(null, false),
    DEBUG_OPEN_NOTIFICATIONS(null, false),
    DEV_TOOLS(null, false),
    DISABLE_BETA_FEATURES(null, false),
    DISABLE_EDIT_MODE(null, false),
    DISABLE_LAB_FEATURES(null, false),
    ENABLE_CLOSE_APP_ANIMATION(null, false),
    ENABLE_LOGGING(null, false),
    EXPORT_DATA(null, false),
    EXPORT_LOGS(null, false),
    /**
     * Its single parameter is the text shown on the search button.
     */
    FAB_CUSTOM_CHARACTERS("Takes one parameter: the characters that the search button shows.", true),
    FETCH_REMOTE_CONFIG(null, false),
    FORCE_SYNC(null, false),
    GET_DEVICE_UUID(null, false),
    HAPTICS_SUPPORT(null, false),
    IMPORT_SHORTCUTS(null, false),
    IMPORT_TODAY_EVENTS(null, false),
    LOCK_SCREEN_WORKAROUND(null, false),
    MEDIA_DEBUG_DATA(null, false),
    MIGRATION_PROGRESS(null, false),
    NOTIFICATION_LOG(null, false),
    NO_THEMES(null, false),
    OPEN_WIDGET_PICKER(null, false),
    PREFER_EXTERNAL_PURCHASE(null, false),
    REBUILD_APP_INDEX(null, false),
    REFRESH_CALENDAR(null, false),
    REFRESH_CONTACTS(null, false),
    REFRESH_WEATHER(null, false),
    REGISTER_DEVICE(null, false),
    RELOAD_ICON_PACKS(null, false),
    RELOAD_UI(null, false),
    RELOAD_WIDGETS(null, false),
    RESET_BACKUPS(null, false),
    RESET_HINTS(null, false),
    RESET_ICONS(null, false),
    RESET_ICON_VOTING(null, false),
    RESET_LAYOUT(null, false),
    RESET_ONBOARDING(null, false),
    RESET_SURVEY(null, false),
    RESET_TIPS(null, false),
    RESET_USAGE_DATA(null, false),
    RESET_WIDGET_HOST(null, false),
    RESET_WORK_PROFILE(null, false),
    RESYNC_NOTIFICATIONS(null, false),
    RUN_CLEANUP(null, false),
    RUN_DEBUG_TASK(null, false),
    RUN_MIGRATION(null, false),
    RUN_SELF_TEST(null, false),
    SEND_DEBUG_EVENT(null, false),
    SET_DEFAULT_LAUNCHER(null, false),
    /**
     * Unlike the two-parameter commands, everything after the dot is one value, dots included.
     */
    SHARE("Takes the command to share; the rest of the text after the dot.", true),
    SHIFT_WALLPAPER(null, false),
    SHOW_ACCOUNT_INFO(null, false),
    SHOW_APP_INFO(null, false),
    SHOW_BACKUP_INFO(null, false),
    SHOW_COMMAND_LIST(null, false),
    SHOW_CONFIG_INFO(null, false),
    SHOW_DATABASE_ENTRIES(null, false),
    SHOW_DATABASE_INFO(null, false),
    SHOW_DEVICE_INFO(null, false),
    SHOW_LAUNCH_STATS(null, false),
    SHOW_LOCAL_CONFIG(null, false),
    SHOW_LOCATION_INFO(null, false),
    SHOW_PERMISSIONS(null, false),
    SHOW_SCREEN_INFO(null, false),
    SHOW_SHEET(null, false),
    SHOW_STORAGE_INFO(null, false),
    SHOW_SURVEY(null, false),
    SHOW_SYNC_STATUS(null, false),
    SHOW_TOKEN(null, false),
    SHOW_USAGE_STATS(null, false),
    SHOW_WALLPAPER_INFO(null, false),
    SHOW_WHATS_NEW(null, false),
    SHOW_WHATS_NEW_LIST(null, false),
    SHOW_WORK_SECTION(null, false),
    SLEEP_SURVEY_TOGGLE(null, false),
    SYNC_USAGE_DATA(null, false),
    TOGGLE_DEBUG_OVERLAY(null, false),
    TOGGLE_PRO(null, false),
    TOGGLE_PURCHASE_FLAGS(null, false),
    TOGGLE_PURCHASE_OVERRIDE(null, false),
    TOGGLE_SET_LAUNCHER_PROMPT(null, false),
    TOGGLE_SUBSCRIPTION_OVERRIDE(null, false),
    TOGGLE_TOOLBAR(null, false),
    UPLOAD_USAGE_REPORT(null, false),
    USAGE_ACCESS(null, false),
    VIBRATION_TEST(null, false),
    /**
     * Expects two numbers in order, so "/widget_padding.24.120" gives a top padding of 24 and a
     * height of 120.
     */
    WIDGET_PADDING("Takes two parameters: the top padding and the widget height.", true),
    /**
     * The second parameter is optional and only "l" marks large widgets.
     */
    WIDGET_WIDTH("Takes the widget width, and \"l\" as a second parameter for large widgets.", true);

    /** The confirm dialog's name for the shortcut command (OpcodeTask): CREATE_SHORTCUT, the command a shortcut is made for. */
    public static final SecretCommandType SHORTCUT = CREATE_SHORTCUT;

    /**
     * This field holds the lowercase typed form, while the enum's own name() still returns the
     * uppercase constant name.
     */
    public final String name;
    /**
     * Null for every constant created with (null, false), so readers must handle a missing
     * description.
     */
    public final String description;
    /**
     * Checked by callers before they pass parameters, since only the five constants above set it.
     */
    public final boolean allowsParameters;
    /** Who may run it; no command is marked internal-only yet (a guess: no file names one). */
    public final CommandAvailability availability = CommandAvailability.PUBLIC;

    SecretCommandType(String description, boolean allowsParameters) {
        // Locale.ROOT keeps the lowercasing independent of the device language. Under a Turkish
        // default locale, "I" would become a dotless ı, and "/vibration_test" would no longer
        // match VIBRATION_TEST's name.
        this.name = name().toLowerCase(java.util.Locale.ROOT);
        this.description = description;
        this.allowsParameters = allowsParameters;
    }
}
