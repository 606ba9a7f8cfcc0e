package app.core;

/**
 * A function of 8 arguments: kotlin.jvm.functions.Function8.
 */
public interface Fn8 extends kotlin.jvm.functions.Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
