/*
 * Multimap backed by a caller-supplied map whose values are collections. Its key-set and map views
 * are wrapped in a navigable, sorted or plain wrapper that matches the backing map's type. New
 * value collections come from the factory. clearAll empties every stored collection and the map,
 * and resets totalSize to zero.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class MapMultimap extends MultimapBase implements Serializable {
    public final transient AbstractMap map;
    public transient Supplier factory;
    public transient int totalSize;

    public MapMultimap(AbstractMap map) {
        super(0);
        // The backing map must start empty so that totalSize, which starts at zero, matches its
        // contents; a non-empty map throws IllegalArgumentException.
        Preconditions.checkArgument(map.isEmpty());
        this.map = map;
    }

    @Override
    public final Map createAsMap() {
        AbstractMap abstractMap = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap,
        // so the richer wrapper wins.
        if (abstractMap instanceof NavigableMap) {
            return new WrappedNavigableMap(this, (NavigableMap) abstractMap);
        }
        if (abstractMap instanceof SortedMap) {
            return new WrappedSortedMap(this, (SortedMap) abstractMap);
        }
        return new WrappedMap(this, abstractMap);
    }

    @Override
    public final Set createKeySet() {
        AbstractMap abstractMap = this.map;
        if (abstractMap instanceof NavigableMap) {
            return new WrappedNavigableSet(this, (NavigableMap) abstractMap);
        }
        if (abstractMap instanceof SortedMap) {
            return new WrappedSortedSet(this, (SortedMap) abstractMap);
        }
        return new WrappedSet(this, abstractMap);
    }

    public final Collection newCollection() {
        // The factory must be assigned before this is called and must produce a List, otherwise
        // this throws.
        return (List) this.factory.get();
    }

    public final void clearAll() {
        Map map = this.map;
        Iterator it = map.values().iterator();
        // Each value collection is emptied before the map is cleared, so collections still
        // referenced elsewhere are emptied too.
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        map.clear();
        this.totalSize = 0;
    }
}
