package app.core;

/** The repository of the launcher's actions, as the DI container builds it (ServiceFactory 0). */
public final class ActionRepository {
    public final ActionDispatcher7 actionDispatcher7;

    public ActionRepository(ActionDispatcher7 actionDispatcher7) {
        this.actionDispatcher7 = actionDispatcher7;
    }
}
