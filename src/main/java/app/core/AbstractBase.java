package app.core;

/**
 * Declares no members and cannot be instantiated directly.
 * Being abstract, it can only be used as a supertype.
 */
public abstract class AbstractBase {

}
