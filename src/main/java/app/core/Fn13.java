package app.core;

/**
 * A function of 13 arguments: kotlin.jvm.functions.Function13.
 */
public interface Fn13 extends kotlin.jvm.functions.Function13<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
