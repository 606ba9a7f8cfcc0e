/*
 * Final class with no fields or methods; it holds nothing.
 */
package app.core;

public final class EmptyHolder2{
}
