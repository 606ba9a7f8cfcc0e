package app.core;

/**
 * The configuration read from a ConfigSource (CalculatorDispatcher kind 5). Its callers read none of
 * its members yet.
 */
public final class ConfigRepository {
    public final ConfigSource source;

    public ConfigRepository(ConfigSource source) {
        this.source = source;
    }
}
