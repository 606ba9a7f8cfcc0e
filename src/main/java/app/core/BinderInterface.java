package app.core;


/**
 * The interface that a service binder offers to its clients.
 */
public interface BinderInterface {
}
