package app.core;

/** The clock that the app usage tracker reads (a DI key). */
public interface TimeProvider {
}
