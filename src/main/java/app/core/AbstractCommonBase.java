/*
 * Abstract base that adds no members to AbstractProtoMessage and only subclasses it.
 */
package app.core;

public abstract class AbstractCommonBase extends AbstractProtoMessage {
}
