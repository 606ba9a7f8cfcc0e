package app.core;

/**
 * Has no members; only its type or identity carries meaning.
 */
public final class EmptyMarker {
}
