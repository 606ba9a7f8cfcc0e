package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values kept per observer (PreviewTaskLambda 3 sets or removes one, then hands the registry to its dispatcher). The
 * entries start as a shared empty map; ensureMutable gives the registry its own map before it is changed.
 */
public final class ObserverRegistry {
    public Map<Object, Object> entries = Collections.emptyMap();

    public void ensureMutable() {
        if (!(entries instanceof LinkedHashMap)) {
            entries = new LinkedHashMap<>(entries);
        }
    }

    public void set(Object key, Object value) {
        ensureMutable();
        entries.put(key, value);
    }
}
