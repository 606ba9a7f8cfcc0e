package app.core;

/**
 * A function of 9 arguments: kotlin.jvm.functions.Function9.
 */
public interface Fn9 extends kotlin.jvm.functions.Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
