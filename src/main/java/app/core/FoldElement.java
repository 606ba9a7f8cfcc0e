package app.core;

/**
 * A type that CalculatorDispatcher names (as element). Its callers read none of its members yet, so
 * it declares none.
 */
public interface FoldElement {
}
