package app.core;

/**
 * An action of two values, chosen by its implementer (ActionDispatcher6's click and tile actions).
 * The tiles take it as the SuspendFunction of their click, whose call hands on to dispatch.
 */
public interface BiCallable extends SuspendFunction {
    Object dispatch(Object a, Object b);

    @Override
    default Object invoke(Object a, Object b) {
        return dispatch(a, b);
    }
}
