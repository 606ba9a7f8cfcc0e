/*
 * Runs DefaultLoggerFunction.INSTANCE through a three-argument arity check before storing it as
 * the shared logger.
 */
package app.core;

public abstract class Defaults4 {

    public static final TriFunction logger;

    static {
        DefaultLoggerFunction function = DefaultLoggerFunction.INSTANCE;
        TypeChecks.checkArity(3, function);
        logger = function;
    }
}
