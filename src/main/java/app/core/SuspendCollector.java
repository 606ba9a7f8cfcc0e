package app.core;

/** A flow's collector: emit takes each value the flow emits (SettingsFilter). */
public interface SuspendCollector {
    Object emit(Object value, Continuation2 continuation);
}
