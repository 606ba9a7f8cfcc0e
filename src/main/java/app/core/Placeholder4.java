/*
 * Empty final class with no members or behavior; its instances carry no state.
 */
package app.core;

public final class Placeholder4 {
}
