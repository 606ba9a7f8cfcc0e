package app.core;

/** The Sesame app as the search reaches it (SesameBridge is one). */
public interface SesameAccess {
}
