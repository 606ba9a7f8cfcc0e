/*
 * Reports any error by throwing a NullPointerException; handleError never returns.
 */
package app.core;

public final class ThrowingHandler extends BaseErrorHandler {
    @Override
    public final boolean handleError(Throwable exception) {
        throw null;
    }
}
