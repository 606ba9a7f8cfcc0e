package app.core;

/** Something known by a string id. */
public interface Filter {

    String getId();
}
