package app.core;

/** A state whose reads a derived state's calculation records (DispatchTask 0). */
public interface DerivedRecord {
}
