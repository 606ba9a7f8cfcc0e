package app.core;

/** The kind of a priced offer position; positions compare their kinds by identity. */
public final class CacheKind {
}
