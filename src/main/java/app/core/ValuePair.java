/*
 * Immutable holder pairing a CallContext with CallArgs, with no equality or hashing defined.
 */
package app.core;

public final class ValuePair {
    public final CallContext first;
    public final CallArgs second;

    public ValuePair(CallContext callContext, CallArgs callResult) {
        this.first = callContext;
        this.second = callResult;
    }
}
