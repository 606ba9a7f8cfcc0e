package app.core;

/** Supplies a value on request. */
public interface Supplier2 {

    Object get();
}
