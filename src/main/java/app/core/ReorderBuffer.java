package app.core;

/** The reorder buffer that the launcher-apps wrapper is built with (a DI key). */
public interface ReorderBuffer {
}
