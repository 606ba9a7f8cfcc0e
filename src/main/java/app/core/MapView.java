/*
 * Presents a BuilderMap as a collection of its entries when kind is 0, and of its keys for any
 * other kind. Lookups and removals go through the map's findKey, valuesArray and removeEntryAt.
 * Mutating operations call checkIsMutable before touching the map. add and addAll always throw,
 * while size, isEmpty and clear act on the whole map in both views. Iteration is handed to
 * BuilderMapIterator, with mode 0 for entries and 1 for keys.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractCollectionBase {
    /**
     * Selects the view: 0 treats elements as Map.Entry pairs, and any other value treats them as
     * keys.
     */
    public final int kind;
    public final BuilderMap map;
    public MapView(BuilderMap map, int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        switch (kind) {
            case 0:
                // In the entry view, a non-entry argument fails this cast with ClassCastException
                // before the UnsupportedOperationException is reached.
                Map.Entry entry = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection objects) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                // Clearing either view empties the backing map itself.
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (kind) {
            case 0:
                // Only Map.Entry objects can be members of the entry view, so anything else is
                // rejected without a lookup.
                if(!(obj instanceof Map.Entry)) {
                    return false;
                }else {
                    Map.Entry entry = (Map.Entry) obj;
                    boolean ret = false;


                    BuilderMap backing = map;
                    // Throws NullPointerException here if map is null, before any lookup.
                    backing.getClass();
                    Object key = entry.getKey();
                    // A negative index means the key is absent, so the entry cannot be contained.
                    int index = backing.findKey(key);

                    if(index >= 0) {
                        // Both key and value must match: with the map {a=1}, the entry (a,1) is
                        // contained but (a,2) is not.
                        ret = EqualityUtils.equal(backing.valuesArray[index],
                                entry.getValue());
                        return ret;
                    }else {
                        return ret;
                    }
                }
            default:
                return map.containsKey(obj);
        }
    }


    @Override
    public boolean containsAll(Collection collection) {
        switch (kind) {
            case 0:


                BuilderMap backing = map;
                backing.getClass();
                boolean ret2 = false;
                Iterator it = collection.iterator();

                // Returns true only once every element has matched. A null element, a non-entry
                // (its ClassCastException is caught), a missing key or a different value returns
                // false at once.
                while(true) {
                    if(!it.hasNext()) {
                        ret2 = true;
                        return ret2;
                    } else {
                        Object next = it.next();

                        if(next == null) {
                            return ret2;
                        }

                        try {
                            Map.Entry entry = (Map.Entry) next;
                            Object key = entry.getKey();
                            int index = backing.findKey(key);
                            boolean ret = false;
                            if(index >= 0) {
                                ret = EqualityUtils.equal(backing.valuesArray[index],
                                        entry.getValue());
                                if(ret) {
                                    continue;
                                }
                            }
                        } catch(ClassCastException e) {

                        }
                        return ret2;
                    }
                }
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                // Both views have exactly as many elements as the map has entries.
                return map.size;
            default:
                return map.size;
        }
    }


    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return map.isEmpty();
            default:
                return map.isEmpty();
        }
    }


    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                var entryMap = map;
                entryMap.getClass();
                // Mode 0 yields entries; the key view below uses mode 1.
                return new BuilderMapIterator(entryMap, 0);
            default:
                var keyMap = map;
                keyMap.getClass();
                return new BuilderMapIterator(keyMap, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean touched = false;

        switch (kind) {
            case 0:
                // A non-entry returns false without reaching the mutability check.
                if(obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    map.checkIsMutable();
                    int index = map.findKey(entry.getKey());
                    // The entry is removed only when key and value both match: (a,2) leaves {a=1}
                    // unchanged.
                    if(index >= 0 && EqualityUtils.equal(map.valuesArray[index],
                            entry.getValue())) {
                        map.removeEntryAt(index);
                        return true;
                    } else {
                        return touched;
                    }
                }else {
                    return touched;
                }
            default:
                // The mutability check runs before the lookup, so removal on a read-only map fails
                // even for a key that is absent.
                map.checkIsMutable();
                int index = map.findKey(obj);

                if(index < 0) {
                    return false;
                }else {
                    map.removeEntryAt(index);
                    touched = true;
                }
                return touched;
        }
    }


    @Override
    public final boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                // Checking up front makes a read-only map fail even when no element would be
                // removed.
                map.checkIsMutable();
                return super.removeAll(collection);
            default:
                map.checkIsMutable();
                return super.removeAll(collection);
        }
    }


    @Override
    public final boolean retainAll(Collection collection) {
        switch (kind) {
            case 0:
                // As in removeAll, a read-only map fails here before any element is examined.
                map.checkIsMutable();
                return super.retainAll(collection);
            default:
                map.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
