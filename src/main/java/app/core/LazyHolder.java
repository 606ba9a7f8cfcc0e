package app.core;

/**
 * Holds a value made once by its owner, and the provided state of a deferred component: state is
 * UNINITIALIZED until the component is provided. Not here yet: the provide listener (listener,
 * addListener), whose type is not in the build.
 */
public final class LazyHolder {
    /** The state of a component that has not been provided yet. */
    public static final Object UNINITIALIZED = new Object();

    public final Object value;
    public volatile Object state = UNINITIALIZED;

    public LazyHolder(Object value) {
        this.value = value;
    }
}
