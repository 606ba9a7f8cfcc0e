package app.core;

/** Something known by its id. */
public class IdHolder {
    public Object id;
}
