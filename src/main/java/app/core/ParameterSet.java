package app.core;

/** The parameters a DI definition is called with, as CalculatorDispatcher's definitions name them (ResolverScope). */
public interface ParameterSet {
}
