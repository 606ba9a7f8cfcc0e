package app.core;

/**
 * A type that CrashlyticsHolder names (as limits). Its callers read none of its members yet, so it
 * declares none.
 */
public interface LimitChecker {
}
