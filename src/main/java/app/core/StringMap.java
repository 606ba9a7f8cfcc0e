package app.core;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** A JSON object read as a map from its keys to its values. */
public final class StringMap extends AbstractMap {
    public final Map content;

    public StringMap(Map content) {
        this.content = content;
    }

    @Override
    public Set entrySet() {
        return content.entrySet();
    }

    @Override
    public Object get(Object key) {
        return content.get(key);
    }
}
