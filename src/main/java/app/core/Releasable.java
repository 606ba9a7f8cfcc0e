package app.core;

/**
 * Something that lets go of what it holds. Implementations write the step as run(); release()
 * runs it.
 */
public interface Releasable extends Runnable {

    default void release() {
        run();
    }
}
