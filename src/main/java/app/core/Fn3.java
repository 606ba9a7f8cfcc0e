package app.core;

/**
 * A function of 3 arguments: kotlin.jvm.functions.Function3.
 */
public interface Fn3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
