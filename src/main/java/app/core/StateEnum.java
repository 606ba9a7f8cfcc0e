package app.core;

/**
 * Version of the accepted terms: V1 when none or an unknown one was stored, V2 the current one. Callers compare
 * versions by order.
 */
public enum StateEnum {
    V1,
    V2
}
