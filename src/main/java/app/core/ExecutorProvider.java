package app.core;

/** The executor provider that the import controller is built with (a DI key). */
public interface ExecutorProvider {
}
