package app.core;

/**
 * A function of 1 argument: kotlin.jvm.functions.Function1.
 */
public interface Fn1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
