package app.core;

/**
 * A function of 15 arguments: kotlin.jvm.functions.Function15.
 */
public interface Fn15 extends kotlin.jvm.functions.Function15<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
