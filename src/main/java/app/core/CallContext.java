package app.core;

/** Something known by a string id. */
public interface CallContext {

    String getId();
}
