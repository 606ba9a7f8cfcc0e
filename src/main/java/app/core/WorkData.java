package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The key-value input or output of a piece of background work (the values WorkManager's Data holds). */
public final class WorkData {
    public static final WorkData EMPTY = new WorkData(new LinkedHashMap());

    public final Map<String, Object> values;

    public WorkData(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(values));
    }

    /** True when the value under key is present and is a klass. */
    public boolean hasValueOfType(Class<?> klass, String key) {
        Object value = values.get(key);
        return value != null && klass.isAssignableFrom(value.getClass());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
