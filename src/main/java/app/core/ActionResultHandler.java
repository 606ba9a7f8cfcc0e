package app.core;

/**
 * The app's permission listeners (PermissionListener), each told of every permission result that
 * an activity receives (ActivityBase.onRequestPermissionsResult), the last added first. The activities'
 * permission handler is the container's PermissionRequester, which is this (PermissionUsageActivity reads
 * the same object as a PermissionRequester).
 */
public class ActionResultHandler {
    public final ListenerRegistry2 cache = new ListenerRegistry2();
}
