package app.core;

/** A store of one stored value that loads it in the background: load returns the task that yields it. */
public interface ResultStore {
    LoadListener load();
}
