package app.core;

/** A function of two arguments (Kotlin's Function2 with untyped arguments). */
public interface BinaryFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
