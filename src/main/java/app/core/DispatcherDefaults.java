package app.core;

/** The shared defaults of {@link AbstractDispatcher}. */
public final class DispatcherDefaults {
}
