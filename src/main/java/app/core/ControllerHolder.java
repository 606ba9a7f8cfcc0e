package app.core;

/** Holds the onboarding controller that a dialog button sets a flag on (TaskDispatcher3). */
public final class ControllerHolder {
    public final Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}
