package app.core;

/**
 * Has no methods; implementing it only tags a type.
 * Has no methods, so implementing it adds no obligations.
 * Its instances carry no state or behaviour of their own.
 */
public interface Marker {
    /**
     * Interface fields are implicitly static final, so every implementer shares this one instance.
     */
    NoOpAction DEFAULT = new NoOpAction();
}
