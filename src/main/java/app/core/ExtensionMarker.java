/*
 * Declares an empty interface with no methods, so only the type itself carries meaning.
 */
package app.core;

public interface ExtensionMarker {}
