package app.core;

/** The callback that a CounterHolder's configuration hands it. */
public interface FontPolicy {
}
