package app.core;

/** The layers an icon pack offers (LauncherTaskContinuation 11 picks the requested ones). */
public final class LayerSource {
    public Object layers;
}
