package app.core;

/**
 * Has no methods, so implementing it adds no obligations.
 */
public interface Marker {}
