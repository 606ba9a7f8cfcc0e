package app.core;

/** Told when a marked reference changes: its key and the new value, or a batch of values by name. */
public interface ReferenceListener {
    void onReferenceChanged(String key, String value);

    void onResult(String name, Object values, Object id);
}
