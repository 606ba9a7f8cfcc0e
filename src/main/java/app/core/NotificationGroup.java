package app.core;

import java.util.ArrayList;

/**
 * The notifications of one app and user in a ListenerRegistry, with the group's summary. A change is
 * handed to the registry's dispatcher on the main thread; while there is none, the group is flagged
 * active (and pendingRemoval: a change waits to be told) so that it is replayed when a dispatcher connects.
 */
public final class NotificationGroup {
    public final ListenerRegistry registry;
    public final ComponentUserKey key;
    public final ArrayList items = new ArrayList();
    /** The same list as items, under the name the media tracker reads. */
    public final ArrayList<NotificationEntry> entries = this.items;
    public NotificationEntry summary;
    public boolean active;
    public boolean pendingRemoval;

    public NotificationGroup(ListenerRegistry registry, ComponentUserKey key) {
        this.registry = registry;
        this.key = key;
    }

    public final void notifyChanged() {
        ChangeDispatcher dispatcher = this.registry.dispatcher;
        // The flag tells the dots' listeners that what the app's dot shows changed (a notification came or went):
        // the search screen redraws the app's row only on true, as it does for every group when dots are switched.
        if (dispatcher == null) {
            this.active = true;
            this.pendingRemoval = true;
            return;
        }
        this.registry.mainHandler.post(() -> dispatcher.onDotChanged(this.key, this, true));
    }
}
