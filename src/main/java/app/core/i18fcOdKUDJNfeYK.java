package app.core;

/** Marks an iterator that can remove what it returned (Kotlin's mutable iterator). */
public interface i18fcOdKUDJNfeYK {
}
