/*
 * Declares a readiness check, a continuation-based resolve, and a dispatch.
 */
package app.core;

public interface Dispatcher5 {

    boolean isReady();

    Object resolve(ActionFunction resolver, Continuation2 invoke);

    void dispatch(ColorPair context, IconCanvas action);
}
