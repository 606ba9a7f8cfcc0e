package app.core;

/**
 * A type that CrashlyticsHolder names. Its callers read none of its members yet, so it declares
 * none.
 */
public interface DispatchTarget {
}
