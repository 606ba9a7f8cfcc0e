package app.core;

/** Finds the connection for a call, trying the route plans until one connects (ObjectHolder.getPrimary). */
public interface ConnectionFinder {
    ConnectionHandle getPrimary();
}
