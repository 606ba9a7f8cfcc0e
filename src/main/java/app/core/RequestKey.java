package app.core;

/** A service that the container hands out under this type. */
public interface RequestKey {
}
