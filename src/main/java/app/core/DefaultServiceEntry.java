package app.core;

/**
 * The service entry that the usage breaker's module binds under ServiceEntry (SetupActions 13 and 18,
 * ComponentDefinitions 24); no file shows the client or configuration it is made with, so it has none.
 */
public final class DefaultServiceEntry extends ServiceEntry {
    public DefaultServiceEntry() {
        super(null, null);
    }
}
