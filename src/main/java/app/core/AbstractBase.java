package app.core;

/**
 * Declares no members and cannot be instantiated directly.
 */
public abstract class AbstractBase {

}
