package app.core;

/**
 * Why a search provider gives no results for a query: NOT_ALLOWED when the provider does not take
 * the key (PreferenceWatcher.isKeyAllowed).
 */
public enum ErrorReasons {
    NOT_ALLOWED
}
