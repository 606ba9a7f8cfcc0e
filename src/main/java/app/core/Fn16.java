package app.core;

/**
 * A function of 16 arguments: kotlin.jvm.functions.Function16.
 */
public interface Fn16 extends kotlin.jvm.functions.Function16<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object> {
}
