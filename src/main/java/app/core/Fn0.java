package app.core;

/**
 * A function of 0 arguments: kotlin.jvm.functions.Function0.
 */
public interface Fn0 extends kotlin.jvm.functions.Function0<Object> {
}
