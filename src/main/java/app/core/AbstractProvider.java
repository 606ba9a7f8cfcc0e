package app.core;

/**
 * Declares no members of its own beyond what Provider requires.
 */
public abstract class AbstractProvider implements Provider {
}
