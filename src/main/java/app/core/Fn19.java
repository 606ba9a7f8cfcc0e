package app.core;

/**
 * A function of 19 arguments: kotlin.jvm.functions.Function19.
 */
public interface Fn19 extends kotlin.jvm.functions.Function19<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
