package app.core;

/** The build's feature switches: the usage breaker (UsageBreakerController) is built in. */
public final class BuildConfig {
    public static final boolean ENABLE_USAGE_BREAKER = true;

    private BuildConfig() {
    }
}
