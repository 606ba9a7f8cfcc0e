package app.core;

/**
 * A type that ActionLambda names (as event). Its callers read none of its members yet, so it
 * declares none.
 */
public interface DismissEvent {
}
