package app.core;

/**
 * A function of 6 arguments: kotlin.jvm.functions.Function6.
 */
public interface Fn6 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
}
