package app.core;

/** The viewport state that the launcher-apps wrapper is built with (a DI key). */
public interface ViewportState {
}
