package app.core;

/** Something that loads its value when asked. */
public interface Loader {
    Object load();
}
