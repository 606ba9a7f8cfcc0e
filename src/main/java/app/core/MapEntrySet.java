/*
 * Presents a NodeMap as a set view: kind 0 behaves as the set of its entries and any other kind as
 * the set of its keys. Both kinds read size straight from the map, clear the whole map, and
 * iterate with an EntryIterator given 0 or 1. Membership and removal look nodes up through
 * getNode, so removals through the view act directly on the backing map.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {

    public final NodeMap map;
    public final int kind;

    public MapEntrySet(NodeMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Only a Map.Entry can match. A null key is never looked up, and a
                // ClassCastException from getNode counts as not found instead of propagating.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    MapNode p = null;
                    MapNode candidate;
                    if (key != null) {
                        try {
                            candidate = this.map.getNode(key, false);
                        } catch (ClassCastException ignored) {
                            candidate = null;
                        }
                    } else {
                        candidate = null;
                    }
                    if (candidate != null) {
                        Object nodeValue = candidate.value;
                        Object entryValue = entry.getValue();
                        // Values match by identity or by equals on the stored value, so a stored
                        // null matches only a null entry value; e.g. stored "a" against entry
                        // value "a" matches, but stored null against "a" does not.
                        if (nodeValue == entryValue
                                || (nodeValue != null && nodeValue.equals(entryValue))) {
                            p = candidate;
                        }
                    }
                    if (p != null) {
                        return true;
                    }
                }
                return false;
            default:
                // Key-set kind: membership is just the presence of the key in the map.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Kind 0 pairs the entry view with iterator mode 0 and every other kind with mode
                // 1.
                return new EntryIterator(this.map, 0);
            default:
                return new EntryIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    MapNode p = null;
                    MapNode candidate;
                    if (key != null) {
                        try {
                            candidate = this.map.getNode(key, false);
                        } catch (ClassCastException ignored) {
                            candidate = null;
                        }
                    } else {
                        candidate = null;
                    }
                    if (candidate != null) {
                        Object nodeValue = candidate.value;
                        Object entryValue = entry.getValue();
                        if (nodeValue == entryValue
                                || (nodeValue != null && nodeValue.equals(entryValue))) {
                            p = candidate;
                        }
                    }
                    if (p != null) {
                        // Only a node that passed the value check is removed, so an entry whose
                        // key exists with a different value leaves the map unchanged and returns
                        // false.
                        this.map.removeNode(p, true);
                        return true;
                    }
                }
                return false;
            // Key-set removal mirrors the entry case without the value check: a null key, or a key
            // that makes getNode throw ClassCastException, removes nothing and returns false.
            default:
                MapNode node = null;
                if (obj != null) {
                    try {
                        node = this.map.getNode(obj, false);
                    } catch (ClassCastException ignored) {
                    }
                }
                if (node != null) {
                    this.map.removeNode(node, true);
                }
                return node != null;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
