/*
 * Keeps NotificationGroups keyed by ComponentUserKey in insertion order, along with a main-thread
 * Handler and a ChangeDispatcher field. Callers can flatten the items of all groups into one list,
 * look up a group, iterate the map entries, or clear every group.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ListenerRegistry implements Iterable, KmappedMarker {
    public ChangeDispatcher dispatcher;
    public final LinkedHashMap<ComponentUserKey, NotificationGroup> entries = new LinkedHashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ArrayList flattenAll() {
        ArrayList list = new ArrayList<>();
        for (NotificationGroup notificationGroup : this.entries.values()) {
            CollectionHelpers.addAll(list, notificationGroup.items);
        }
        return list;
    }

    /**
     * Only groups that held items are cleared and notified, so empty groups produce no change
     * notifications. The keys and groups stay in the map.
     */
    public final void clear() {
        for (ComponentUserKey key : this.entries.keySet()) {
            NotificationGroup notificationGroup = this.entries.get(key);
            if (notificationGroup != null) {
                ArrayList items = notificationGroup.items;
                if (!items.isEmpty()) {
                    items.clear();
                    notificationGroup.notifyChanged();
                }
            }
        }
    }

    public final NotificationGroup get(ComponentUserKey key) {
        return this.entries.get(key);
    }

    @Override
    public final Iterator iterator() {
        return this.entries.entrySet().iterator();
    }
}
