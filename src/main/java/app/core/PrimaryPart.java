package app.core;

/**
 * A type that CrashlyticsHolder names (as first). Its callers read none of its members yet, so it
 * declares none.
 */
public interface PrimaryPart {
}
