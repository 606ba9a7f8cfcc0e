package app.core;

/** What a request loads into. */
public interface RequestTarget {
}
