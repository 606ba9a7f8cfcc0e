package app.core;

/**
 * Declares no members; being abstract, it can only be used as a supertype.
 */
public abstract class AbstractBase {}
