package app.core;

/** Receives what the remote data loader fetched (remote config's realtime updates); the loader only holds it. */
public interface ResponseCallback2 {
}
