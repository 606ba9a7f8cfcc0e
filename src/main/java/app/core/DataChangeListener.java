package app.core;

import java.util.List;

/**
 * Told when a loaded item list changed: what was added, removed, restored, and the old list. Implementers name
 * the one method onDataChanged or onLoaded; each default hands on to the other, so a caller may use either.
 */
public interface DataChangeListener {
    default void onDataChanged(LoadedItem item, List added, List removed, List restored, List oldList, boolean animate) {
        onLoaded(item, added, removed, restored, oldList, animate);
    }

    default void onLoaded(LoadedItem item, List added, List removed, List restored, List oldList, boolean animate) {
        onDataChanged(item, added, removed, restored, oldList, animate);
    }
}
