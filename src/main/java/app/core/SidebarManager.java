package app.core;

/**
 * The side bar's modules: the modules' configuration entries and the configuration
 * (CalculatorDispatcher kind 6). Its callers read none of its members yet.
 */
public final class SidebarManager {
    public final java.util.List entries;
    public final ConfigRepository configRepository;

    public SidebarManager(java.util.List entries, ConfigRepository configRepository) {
        this.entries = entries;
        this.configRepository = configRepository;
    }
}
