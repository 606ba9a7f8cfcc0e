package app.core;

/** Which background-run settings the launcher suggests that the user change. */
public enum SuggestionType {
    SUGGEST_NONE,
    SUGGEST_ENABLE_AUTO_START,
    SUGGEST_DISABLE_BATTERY_OPTIMIZATION,
    SUGGEST_BOTH
}
