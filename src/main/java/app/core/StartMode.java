package app.core;

/**
 * When work runs: the passes of a touch event through a view tree (Initial from parent to child,
 * Main from child to parent, Final to clean up), and DEFAULT, a task started at once.
 */
public enum StartMode {
    Initial, Main, Final, DEFAULT
}
