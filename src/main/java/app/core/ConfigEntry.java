package app.core;

/** One entry of a module's configuration (ModuleConfig.entries): its values by key (CalculatorDispatcher kinds 3 and 4). */
public final class ConfigEntry {
    public final java.util.Map value;

    public ConfigEntry(java.util.Map value) {
        this.value = value;
    }
}
