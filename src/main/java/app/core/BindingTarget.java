package app.core;

/**
 * A type that ActionLambda, BindingAction names (as bindingTarget, target). Its callers read none
 * of its members yet, so it declares none.
 */
public interface BindingTarget {
    /** Takes a bound property's value (converted) under its state's current value (ActionLambda 23). */
    void bind(Object state, Object value);
}
