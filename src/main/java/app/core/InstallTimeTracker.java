package app.core;

/**
 * Bound by the usage breaker's module (SetupActions 13, ServiceDefinitions 14) as a singleton, made new with nothing to
 * hand it; no caller reaches a member of it.
 */
public final class InstallTimeTracker {
}
