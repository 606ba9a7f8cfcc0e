package app.core;

/**
 * A router's action posted to its route host (kind 15: SearchScreen.setSearchVisible while the launcher's screen stack
 * is empty). No file shows its body: the host runs it and it changes nothing (a guess).
 */
public final class RouteAction implements ActionFunction {
    public final int kind;
    public final Router router;

    public RouteAction(int kind, Router router) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public Object invoke(Object value) {
        return UnitValue.instance;
    }
}
