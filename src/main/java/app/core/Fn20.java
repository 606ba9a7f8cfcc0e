package app.core;

/**
 * A function of 20 arguments: kotlin.jvm.functions.Function20.
 */
public interface Fn20 extends kotlin.jvm.functions.Function20<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
