package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The account dialog's click (CalculatorDispatcher kind 16), launched on the account actions' dialog scope. No file
 * shows its body: it ends at once (a guess, BRIEF2 decision 10).
 */
public final class AccountClickTask implements Function2<Object, Object, Object> {
    public final AccountActionsImpl actions;
    public final int kind;

    public AccountClickTask(AccountActionsImpl actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return kotlin.Unit.INSTANCE;
    }
}
