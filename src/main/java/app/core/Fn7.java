package app.core;

/**
 * A function of 7 arguments: kotlin.jvm.functions.Function7.
 */
public interface Fn7 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
}
