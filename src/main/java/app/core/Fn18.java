package app.core;

/**
 * A function of 18 arguments: kotlin.jvm.functions.Function18.
 */
public interface Fn18 extends kotlin.jvm.functions.Function18<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
