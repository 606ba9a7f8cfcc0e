package app.core;

/** A value that describes itself through toString, which ValueBox then shows as it is. */
public interface Describable {
    @Override
    String toString();
}
