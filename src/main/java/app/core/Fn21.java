package app.core;

/**
 * A function of 21 arguments: kotlin.jvm.functions.Function21.
 */
public interface Fn21 extends kotlin.jvm.functions.Function21<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
