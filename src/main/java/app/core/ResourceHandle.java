package app.core;

/**
 * A resource that is released by close(); ClosableResource forwards to it.
 */
public interface ResourceHandle {
    void close();
}
