package app.core;

/**
 * The usage breaker page's "select leisure apps" tile (ActionDispatcher 5, kind 2), made with whether the setting is
 * on and the controller. No file shows the screen that the tile opens, so a tap does nothing (a guess).
 */
public final class LeisureAppsAction implements SuspendFunction {
    public final boolean enabled;
    public final UsageBreakerController controller;
    public final int kind;

    public LeisureAppsAction(boolean enabled, UsageBreakerController controller, int kind) {
        this.enabled = enabled;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
