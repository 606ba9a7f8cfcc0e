package app.core;

import javax.inject.Provider;

/**
 * The shortcuts the launcher stores (the container's single ShortcutRepository, which the home screen's and
 * the dock's settings take): the factory that its Shortcut rows are made with, asked for each time a row is
 * made (DialogActionHandler 17/18).
 */
public class ShortcutRepository {
    public final Provider<ShortcutFactory> factoryProvider;

    public ShortcutRepository(Provider<ShortcutFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }
}
