package app.core;

/** One animation for every dimension (ProxyHolder's spring when no per-dimension thresholds are given): target. */
public final class UniformAnimations implements FloatAnimations {
    public Object target;

    @Override
    public Object get(int index) {
        return target;
    }
}
