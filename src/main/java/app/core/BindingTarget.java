package app.core;

/**
 * A type that ActionLambda, BindingAction names (as bindingTarget, target). Its callers read none
 * of its members yet, so it declares none.
 */
public interface BindingTarget {
}
