/*
 * Declares an abstract subclass of CollectionUtils that adds no members of its own.
 */
package app.core;

public abstract class AbstractProtoMessage extends CollectionUtils {
}
