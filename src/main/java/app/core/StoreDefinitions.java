/*
 * Builds a fresh instance for each of the usage breaker's store definitions, choosing the class by
 * the kind fixed at construction. Every create call returns a new object and ignores both its
 * resolver and its parameters.
 */
package app.core;

/** The usage breaker's module's store definitions (SetupActions 13, kinds 0 to 6): each makes its class new. */
public final class StoreDefinitions implements InstanceFactory {
    public final int kind;

    public StoreDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object resolver, Object parameters) {
        switch (kind) {
            case 0:
                return new SessionTracker();
            case 1:
                return new ScreenTimeCalculator();
            case 2:
                return new AppCategoryResolver();
            case 3:
                return new FocusModeManager();
            case 4:
                return new ReminderScheduler();
            case 5:
                return new DailyLimitStore();
            case 6:
                return new BreakTimerController();
            default:
                // A kind outside 0 to 6 fails only when create runs, not when the definition is
                // constructed.
                throw new IllegalStateException("The usage breaker's module has no store definition " + kind);
        }
    }
}
