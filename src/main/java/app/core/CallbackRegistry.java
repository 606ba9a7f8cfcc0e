package app.core;

import java.util.LinkedHashMap;

/** Lifecycle callbacks registered by name; a name registered again replaces its callback. */
public final class CallbackRegistry {
    public final LinkedHashMap<String, Object> callbacks = new LinkedHashMap<>();

    public void register(String name, Object callback) {
        callbacks.put(name, callback);
    }
}
