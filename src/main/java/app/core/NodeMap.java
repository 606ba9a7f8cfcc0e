package app.core;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A map that keeps each entry as a MapNode, in the order the keys were first put. Its entry and key
 * views (MapEntrySet) read and change it directly. Null keys are not kept.
 */
public final class NodeMap extends AbstractMap {
    public final LinkedHashMap<Object, MapNode> nodes = new LinkedHashMap<>();
    public int size;

    /** The node of key; with create, a new node (holding null) is added when the key has none. */
    public MapNode getNode(Object key, boolean create) {
        MapNode node = nodes.get(key);
        if (node == null && create && key != null) {
            node = new MapNode(key);
            nodes.put(key, node);
            size++;
        }
        return node;
    }

    /** Takes the node out of the map; unlink is whether its key leaves too (always, here). */
    public void removeNode(MapNode node, boolean unlink) {
        if (nodes.remove(node.key) != null) {
            size--;
        }
    }

    @Override
    public Object get(Object key) {
        MapNode node = key == null ? null : nodes.get(key);
        return node == null ? null : node.value;
    }

    @Override
    public Object put(Object key, Object value) {
        return getNode(java.util.Objects.requireNonNull(key, "key == null"), true).setValue(value);
    }

    @Override
    public Object remove(Object key) {
        MapNode node = key == null ? null : nodes.get(key);
        if (node == null) {
            return null;
        }
        removeNode(node, true);
        return node.value;
    }

    @Override
    public boolean containsKey(Object key) {
        return key != null && nodes.containsKey(key);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void clear() {
        nodes.clear();
        size = 0;
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(this, 0);
    }

    @Override
    public Set keySet() {
        return new MapEntrySet(this, 1);
    }
}
