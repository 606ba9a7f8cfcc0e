package app.core;

/** What a deferred action or a dialog's button acts on (a DI key). */
public interface ActionTarget {
}
