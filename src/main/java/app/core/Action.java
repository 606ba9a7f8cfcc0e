/*
 * Three possible actions: do nothing, add, or remove.
 */
package app.core;

public enum Action {
    NO_OP,
    ADD,
    REMOVE
}
