package app.core;

/**
 * How a theme colours its text; ThemeTextColorStrategyPayload carries two of them, compared by
 * reference. No caller in the build reads a member of it yet.
 */
public interface TextColorStrategy {
}
