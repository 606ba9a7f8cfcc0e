package app.core;

/** Makes a fresh value each time it is asked: the empty value collection of a multimap's new key (MapMultimap.factory). */
public interface GRp2wNEWr9nWT8eLO {
    Object get();
}
