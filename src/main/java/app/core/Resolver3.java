package app.core;

/**
 * Single abstract method, so lambdas can implement it.
 */
public interface Resolver3 {
    public abstract Resolution resolve(Object obj, ParamSpec spec,
                            Context context);
}
