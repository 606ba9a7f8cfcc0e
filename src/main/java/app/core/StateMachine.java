package app.core;

/** Checks the connection until a deadline; a suspending call whose frame is ConnectionCheckContinuation. */
public interface StateMachine {
    Object runConnectionCheck(Object state, Continuation2 continuation);
}
