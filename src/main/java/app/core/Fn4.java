package app.core;

/**
 * A function of 4 arguments: kotlin.jvm.functions.Function4.
 */
public interface Fn4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
