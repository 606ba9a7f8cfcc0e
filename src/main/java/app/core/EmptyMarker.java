package app.core;

/**
 * Has no fields or methods, so its instances carry no state.
 * Has no members and serves only as a type.
 * Final and declares no fields or methods, so it cannot be extended.
 * Has no members; only its type or identity carries meaning.
 */
public final class EmptyMarker implements Marker {}
