package app.core;

/**
 * A function of 14 arguments: kotlin.jvm.functions.Function14.
 */
public interface Fn14 extends kotlin.jvm.functions.Function14<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
