package app.core;

/**
 * The configuration read from a ConfigSource (CalculatorDispatcher kind 5). ActionDispatcher9 files it under
 * the IconCache key, and its callers cast it to IconCache: it is the icon cache (rule 1).
 */
public final class ConfigRepository extends IconCache {
    public final ConfigSource source;

    public ConfigRepository(ConfigSource source) {
        this.source = source;
    }
}
