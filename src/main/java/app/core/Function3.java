package app.core;

/** A function of three arguments (Kotlin's Function3 with untyped arguments). */
public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
