package app.core;

/** Something whose reads may be suspended (StateValueAdapter reads it from its state). */
public interface StatusSource {
    boolean isSuspended();
}
