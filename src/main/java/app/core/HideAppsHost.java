package app.core;

/**
 * The owner of the "optimize app list" dialog (CaseLambda 15; its cancel button is DismissAction 1):
 * when the dialog closes with its positive button (ActionDispatcher8 6) it marks the onboarding step
 * done on controller and navigates to the hidden apps screen of target's sections. The screen that
 * shows the dialog supplies navigate.
 */
public abstract class HideAppsHost {
    public final Object controller;
    public final PrivateSpaceTarget target;

    protected HideAppsHost(Object controller, PrivateSpaceTarget target) {
        this.controller = controller;
        this.target = target;
    }

    public abstract void navigate(Object screen);
}
