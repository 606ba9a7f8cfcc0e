package app.core;

/**
 * A function object that tells how many arguments it takes: kotlin.jvm.internal.FunctionBase.
 */
public interface ArityFunction extends kotlin.jvm.internal.FunctionBase<Object> {
}
