package app.core;

/**
 * The account actions: the scope that their dialogs' clicks are posted to (CalculatorDispatcher kind
 * 16).
 */
public class AccountActionsImpl implements AccountActions {
    public final Object dialogScope;

    public AccountActionsImpl(Object dialogScope) {
        this.dialogScope = dialogScope;
    }
}
