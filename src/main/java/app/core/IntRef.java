/*
 * Mutable int holder, so several pieces of code can share and update one int.
 */
package app.core;

public final class IntRef {
    public int value;
}
