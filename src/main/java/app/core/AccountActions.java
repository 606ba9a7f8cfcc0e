package app.core;

/** The service type under which the account actions (AccountActionsImpl) are handed out. */
public interface AccountActions {
}
