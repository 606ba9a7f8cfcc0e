package app.core;

/** A function object that knows its number of parameters (its arity). */
public interface Ordinal {
    int getOrdinal();
}
