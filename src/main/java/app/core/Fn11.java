package app.core;

/**
 * A function of 11 arguments: kotlin.jvm.functions.Function11.
 */
public interface Fn11 extends kotlin.jvm.functions.Function11<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
