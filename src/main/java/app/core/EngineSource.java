package app.core;

/**
 * A type that CrashlyticsHolder names; CrashlyticsHolder implements it. Its callers read none of
 * its members yet, so it declares none.
 */
public interface EngineSource {
}
