/*
 * Final class with no fields or methods; it only names a type.
 */
package app.core;

public final class SheetOverlayCompanion {
}
