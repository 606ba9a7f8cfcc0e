/*
 * Empty abstract base type that declares no members for subclasses.
 */
package app.core;

public abstract class BaseModel {
}
