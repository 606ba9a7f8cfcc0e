package app.core;

import java.util.List;

/** Told when a loaded item list changed: what was added, removed, restored, and the old list. */
public interface DataChangeListener {
    void onDataChanged(LoadedItem item, List added, List removed, List restored, List oldList, boolean animate);
}
