package app.core;

/**
 * Has no members, so it can serve only as a type or as a bare instance.
 */
public final class Placeholder {

}
