package app.core;

/**
 * Has no members; only the implicit no-arg constructor exists.
 */
public final class Placeholder6 {

}
