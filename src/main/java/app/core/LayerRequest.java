package app.core;

/** A request for some of an icon pack's layers (LauncherTaskContinuation 11). */
public final class LayerRequest {
}
