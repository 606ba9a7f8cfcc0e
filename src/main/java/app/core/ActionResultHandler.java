package app.core;

/**
 * The app's permission listeners (PermissionListener), each told of every permission result that
 * an activity receives (ActivityBase.onRequestPermissionsResult), the last added first.
 */
public final class ActionResultHandler {
    public final ListenerRegistry2 cache = new ListenerRegistry2();
}
