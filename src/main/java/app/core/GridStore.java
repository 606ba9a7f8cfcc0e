package app.core;

/** The grid store that the container hands out under this type; the icon pack manager takes it. */
public interface GridStore {
}
