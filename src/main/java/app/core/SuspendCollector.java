package app.core;

/** A flow's collector under its hidden name: fFMuvokX3eHgVFv takes each value the flow emits (SettingsFilter). */
public interface SuspendCollector {
    Object fFMuvokX3eHgVFv(Object value, Continuation2 continuation);
}
