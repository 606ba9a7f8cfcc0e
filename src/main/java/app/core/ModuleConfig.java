package app.core;

/**
 * The configuration of the app's modules: its entries (ConfigEntry), which CalculatorDispatcher's
 * services are built from.
 */
public final class ModuleConfig {
    public final java.util.List entries;

    public ModuleConfig(java.util.List entries) {
        this.entries = entries;
    }
}
