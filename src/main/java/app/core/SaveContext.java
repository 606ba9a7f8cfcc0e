package app.core;

/**
 * Where a saver stores its values (Compose's SaverScope, as Savers.save hands it on): the savers of
 * CalculatorDispatcher (kinds 22 on) take it with the value they save and read nothing else from it.
 */
public interface SaveContext {
}
