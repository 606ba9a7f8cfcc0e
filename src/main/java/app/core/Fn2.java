package app.core;

/**
 * A function of 2 arguments: kotlin.jvm.functions.Function2.
 */
public interface Fn2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
