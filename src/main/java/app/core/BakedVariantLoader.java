/*
 * Resolves a variant for an entry chosen by index and memoizes it in the cache held by the
 * LoaderContext. On a miss it loads the variant through the entry's loader and caches it. It then
 * writes the whole cache to storage as a map from key id to variant id, encoded with the storage's
 * codec and written through its preferences object.
 */
package app.core;

import dralalio.launcher.onboarding.flow_engine.variantbaking.persistence.StoredBakedVariants;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BakedVariantLoader {
    public final List entries;
    public final LoaderContext context;

    public BakedVariantLoader(List entries, LoaderContext context) {
        this.entries = entries;
        this.context = context;
    }

    /**
     * A hit returns the cached value and persists nothing. The index must be valid, because the
     * entry is read before any other check.
     */
    public final CallContext getVariant(int index) {
        FieldPair entry = (FieldPair) this.entries.get(index);
        Filter key = entry.first;

        LoaderContext ctx = this.context;
        Map cache = ctx.cache;
        CallContext cached = (CallContext) cache.get(key);

        if (cached != null) {
            return cached;
        }

        BakedVariant loader = entry.second;
        CallContext value = ((VariantSelection) loader.load(new VariantKey(key))).variant;

        cache.put(key, value);

        Storage storage = ctx.store;
        // Each miss persists a copy of the full cache, not just the new pair, so storage holds
        // every variant resolved so far.
        Map copy = DispatcherHolder.copyMap(cache);

        StorageImpl impl = (StorageImpl) storage;
        Iterable entries = copy.entrySet();

        int size = CollectionUtils.sizeOrDefault(entries, 10);
        int capacity = DispatcherHolder.mapCapacity(size);
        // The floor keeps the initial capacity no smaller than the LinkedHashMap default of 16.
        if (capacity < 16) capacity = 16;

        LinkedHashMap map = new LinkedHashMap(capacity);

        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            Filter k = (Filter) e.getKey();
            CallContext v = (CallContext) e.getValue();

            // Only the ids are stored, so the persisted map holds strings in the copy's iteration
            // order.
            String kid = k.getId();
            String vid = v.getId();

            map.put(kid, vid);
        }

        StoredBakedVariants wrapper = new StoredBakedVariants(1619, map);

        JsonCodec codec = impl.codec;
        String encoded = codec.encode(StoredBakedVariants.Companion.serializer(), wrapper);

        LegacyMigrationPref migrationPref = impl.prefs;
        ConsentProperty property = StorageImpl.PROPERTIES[0];
        migrationPref.write(encoded);

        return value;
    }
}
