package app.core;

import java.util.ArrayList;

/**
 * What the launcher's activity host (ActivityResultDispatcher) keeps for the services that live with
 * it: the services that listen while it is shown (observers: TimeZoneMonitor) and the services that it
 * calls back (callbacks: NotificationDotsManager).
 */
public final class ActivityServices {
    public final ArrayList<FolderController> observers = new ArrayList<>();
    public final ListenerRegistry2 callbacks = new ListenerRegistry2();
}
