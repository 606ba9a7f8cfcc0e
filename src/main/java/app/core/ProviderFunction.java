package app.core;

/**
 * A definition of the container: builds the value of a binding from the resolver (first argument) and
 * the parameters of the request (second).
 */
public interface ProviderFunction {
    Object create(Object resolver, Object parameters);
}
