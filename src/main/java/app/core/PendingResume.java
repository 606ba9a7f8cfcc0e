package app.core;

/**
 * Something paused that a function reference resumes (TaskDispatcher kinds 8 and 9, a reference to
 * its resume()). No file shows an implementer.
 */
public interface PendingResume {
    void resume();
}
