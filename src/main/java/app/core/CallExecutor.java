/*
 * Declares how a call context is run with a continuation, optionally with arguments.
 */
package app.core;

public interface CallExecutor {
    Object execute(CallContext callContext, Continuation2 continuation2);

    Object executeWith(CallContext callContext, CallArgs callArgs, Continuation2 continuation2);
}
