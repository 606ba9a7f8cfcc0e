package app.core;

/**
 * A function of two arguments (Kotlin's Function2 with untyped arguments). Dialog contents and tiles
 * take one as the SuspendFunction of their binding or click, so it is one: every name of that call
 * hands on to invoke.
 */
public interface BinaryFunction extends SuspendFunction {
}
