package app.core;

/**
 * The measurement core's limits (CrashlyticsHolder reads them as limits): whether a boolean flag
 * holds for an app.
 */
public interface LimitChecker {
    boolean check(String appId, LazyFlagCache flag);
}
