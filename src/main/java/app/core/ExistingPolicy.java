/*
 * Four policy constants with no fields or behavior, so their meaning comes from callers.
 */
package app.core;

public enum ExistingPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;
}
