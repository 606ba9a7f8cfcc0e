package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The panel text that a {@link PanelLayoutParams} carries for its view; as a FilterRegistry's buffer (OpcodeTask 23)
 * it keeps the active items by key.
 */
public class TextBuffer {
    public final Map<Object, Object> items = new LinkedHashMap<>();

    public void update(Object key, Object item) {
        items.put(key, item);
    }

    public void remove(Object key) {
        items.remove(key);
    }
}
