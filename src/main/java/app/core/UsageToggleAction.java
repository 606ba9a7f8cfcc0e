package app.core;

import kotlin.Unit;

/**
 * The usage breaker page's enable/disable buttons (ActionDispatcher 5, kind 1): given (holder, checked,
 * continuation) as a toggle's change, it turns the usage breaker on or off; the preference change makes the
 * controller build or tear down its tracker.
 */
public final class UsageToggleAction implements SuspendFunction3 {
    public final UsageBreakerController controller;
    public final Object completion;
    public final int kind;

    public UsageToggleAction(UsageBreakerController controller, Object completion, int kind) {
        this.controller = controller;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object checked, Object continuation) {
        ((UsageBreaker) controller.getPermissionChecker()).setUsageBreakerEnabled((Boolean) checked);
        return Unit.INSTANCE;
    }
}
