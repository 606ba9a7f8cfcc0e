package app.core;

/** What a ValueSource2 names as the source of its value. */
public interface ValueHolder2 {
}
