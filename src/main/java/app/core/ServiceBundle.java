/*
 * Bundles four collaborators into one immutable object, each held in a final field set once by the
 * constructor.
 */
package app.core;

public final class ServiceBundle {
    public final ActionDispatcher7 first;
    public final BackupActions second;
    public final ThemeShareController third;
    public final CoroutineScope fourth;

    /**
     * Stores the arguments in order as first, second, third and fourth.
     */
    public ServiceBundle(ActionDispatcher7 serviceController, BackupActions serviceState, ThemeShareController callController, CoroutineScope scope) {
        this.first = serviceController;
        this.second = serviceState;
        this.third = callController;
        this.fourth = scope;
    }
}
