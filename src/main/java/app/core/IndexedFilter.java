package app.core;

/** The update handler a paywall's offer load is given, made with a kind (LauncherActionCoroutine3 25 builds 7); its body is shown nowhere, so an update changes nothing (a guess). */
public final class IndexedFilter implements ActionHandler {
    public final int kind;

    public IndexedFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) {
        return Unit.INSTANCE;
    }
}
