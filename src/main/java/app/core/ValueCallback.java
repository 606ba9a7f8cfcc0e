package app.core;

/** A callback that is handed a value when one is ready (ChangeConsumer is one; ReactiveLambda keeps one). */
public interface ValueCallback {
}
