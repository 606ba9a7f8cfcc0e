package app.core;

/**
 * Declares no members, so instances carry no state.
 * Has no members, so it can serve only as a type or as a bare instance.
 */
public final class Placeholder {
}
