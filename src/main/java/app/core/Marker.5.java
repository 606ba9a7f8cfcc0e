package app.core;

public interface Marker {
    /**
     * Interface fields are implicitly static final, so every implementer shares this one instance.
     */
    NoOpAction DEFAULT = new NoOpAction();
}
