package app.core;

/** Gives a value that it holds or makes, for the function and the source it is asked with. */
public interface DelegateProvider {
    Object resolveValue(ActionFunction function, ResolvableSource source);
}
