package app.core;

/**
 * A function of 10 arguments: kotlin.jvm.functions.Function10.
 */
public interface Fn10 extends kotlin.jvm.functions.Function10<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
