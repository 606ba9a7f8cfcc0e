package app.core;

/** The layer filter that LauncherTaskContinuation 2 applies to an item; no file shows a rule, so the item passes as it is. */
public final class LayerFilterImpl implements LayerFilter {
    public Object apply(LauncherItem item) {
        return item;
    }
}
