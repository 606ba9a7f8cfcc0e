package app.core;

/**
 * A context element that carries a value into the thread a coroutine resumes on (as a thread-local
 * element does); {@link #value()} installs it and answers what it replaced, which a {@link MarkerList}
 * keeps to put back.
 */
public interface MarkerItem extends MarkerInterface {

    Object value();
}
