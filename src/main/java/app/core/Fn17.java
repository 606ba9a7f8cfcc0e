package app.core;

/**
 * A function of 17 arguments: kotlin.jvm.functions.Function17.
 */
public interface Fn17 extends kotlin.jvm.functions.Function17<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
