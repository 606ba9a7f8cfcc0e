package app.core;

/** The options that guide a {@link Mapper}. */
public class MapOptions {
}
