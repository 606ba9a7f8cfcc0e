package app.core;

/** The window extension that a window layout backend reads from, as it is kept once made (SingletonHolder). */
public interface CachedConfig {
}
