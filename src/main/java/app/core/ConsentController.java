/*
 * Holds five collaborators, each set once by the constructor into a public final field, so readers
 * always see the references it was built with; no method here uses them.
 */
package app.core;

/** The consent controller's dependencies, as the DI container builds them (ServiceFactory 23). */
public final class ConsentController {
    public final Injector injector;
    public final ActivityLauncher activityLauncher;
    public final SearchScreen searchScreen;
    public final Scheduler scheduler;
    public final ConsentStore consentStore;

    /**
     * Each argument is stored as given, null included, in this parameter order.
     */
    public ConsentController(Injector injector, ActivityLauncher activityLauncher, SearchScreen searchScreen, Scheduler scheduler, ConsentStore consentStore) {
        this.injector = injector;
        this.activityLauncher = activityLauncher;
        this.searchScreen = searchScreen;
        this.scheduler = scheduler;
        this.consentStore = consentStore;
    }
}
