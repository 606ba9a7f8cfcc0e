package app.core;

/**
 * The icon pack callback whose layer look-ups LauncherTaskContinuation 2 and 3 run: the filter of the pack's layer
 * names and the layer names that an app's shortcuts are looked up in. Nothing in the files builds one.
 */
public final class ApplyIconsCallback {
    public LayerFilter layerNamesFilter;
    public Object layerNames;
}
