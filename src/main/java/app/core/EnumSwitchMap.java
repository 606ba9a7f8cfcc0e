/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package app.core;

public abstract class EnumSwitchMap {
}
