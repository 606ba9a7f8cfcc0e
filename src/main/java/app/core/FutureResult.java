package app.core;

/**
 * The pending result of a task: a java.util.concurrent.Future.
 */
public interface FutureResult extends java.util.concurrent.Future<Object> {
}
