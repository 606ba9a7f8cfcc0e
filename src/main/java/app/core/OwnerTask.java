package app.core;

/** A running task of an owner that can be told to stop. */
public interface OwnerTask {
    void stop();
}
