package app.core;

/**
 * A function of 5 arguments: kotlin.jvm.functions.Function5.
 */
public interface Fn5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
}
