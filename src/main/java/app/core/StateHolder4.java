/*
 * Holds one registry, built at class initialization and returned to every caller of
 * getDefaultState.
 */
package app.core;

public abstract class StateHolder4 {
    public static final ComponentRegistry defaultState = BindingModuleInstaller.createRegistry(new ArgsFactory(16));

    public static final ComponentRegistry getDefaultState() {
        return defaultState;
    }
}
