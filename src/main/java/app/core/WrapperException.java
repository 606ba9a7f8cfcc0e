package app.core;

/** Raised when a pending item cannot be wrapped (CrashlyticsHolder.wrapPendingItems then keeps null). */
public class WrapperException extends RuntimeException {
}
