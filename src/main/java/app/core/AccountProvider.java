package app.core;

/** The service type under which the account model is handed out; callers cast it to the account model. */
public interface AccountProvider {
}
