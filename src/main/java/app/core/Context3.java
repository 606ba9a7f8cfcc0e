package app.core;

/** The context that the remote data loader (remote config's realtime updates) works in; it reads none of its members. */
public interface Context3 {
}
