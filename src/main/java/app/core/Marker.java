package app.core;

/**
 * Has no members; implementing it only tags a type.
 */
public interface Marker {}
