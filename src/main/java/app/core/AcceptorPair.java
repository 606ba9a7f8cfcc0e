/*
 * Holds a ValueAcceptor and a CardLayoutFactory together; both fields are final, and the
 * constructor stores its arguments without checking them for null.
 */
package app.core;

public final class AcceptorPair {
    public final ValueAcceptor first;
    public final CardLayoutFactory second;

    public AcceptorPair(ValueAcceptor first, CardLayoutFactory second){
        this.first = first;
        this.second = second;
    }
}
