package app.core;

/**
 * The sign-in and verification host in the DI container (ServiceFactory 20): the dispatcher its
 * dialogs go through (context), the backend client (client), the handler of failed requests, and
 * value, whose value is the current credential request (SwitchLambda).
 * As a PurchaseFlow it is the purchase whose failure DialogAction 25 shows (SuspendBlock 28).
 */
public final class ControllerHost implements PurchaseFlow {
    public final ActionDispatcher7 context;
    public final Object client;
    public final Object errorHandler;
    public final ValueRef value = new ValueRef();

    public ControllerHost(ActionDispatcher7 context, BackendClient client, Object errorHandler) {
        this.context = context;
        this.client = client;
        this.errorHandler = errorHandler;
    }
}
