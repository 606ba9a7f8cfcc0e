package app.core;

/**
 * The state of the consent state machine (ServiceFactory 11): the scope its work runs in, the
 * default-launcher helper and the consent settings, set before the machine is launched.
 */
public final class ConsentMachine {
    public AppScope scope;
    public DefaultLauncherHelper launcherHelper;
    public ConsentSettings settings;
}
